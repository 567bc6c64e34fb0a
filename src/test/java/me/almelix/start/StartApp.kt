/*
 * Explores the screens the app opens on its own, in breadth-first order, starting from a queue
 * that holds the launcher intent. Each intent is built into an activity and given time to settle.
 * The activity is then reported, and the intents it started are added to the end of the queue. The
 * walk stops when the queue is empty or after eight screens. report prints the visible texts and
 * saves a PNG that screenshot renders by laying out the decor view at display size and drawing it
 * into a bitmap.
 */
package me.almelix.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import me.almelix.splash.SplashActivity
import me.almelix.testing.AppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): launches the app as Android would, from the Application in the
 * manifest and the launcher activity, against the backend stand-in on loopback; then follows the
 * screens the app opens by itself, printing what each shows and saving a screenshot of each under
 * target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

    @Test
    fun run() {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val queue = ArrayDeque(listOf(launcher))
        var shown = 0
        // The cap of eight screens ends the walk even if the screens keep opening one another.
        while (queue.isNotEmpty() && shown < 8) {
            val intent = queue.removeFirst()
            // Intents without a component are filtered out before queueing, so the !! holds for
            // every intent taken from the queue.
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            // A SplashActivity is given up to 30 s to start its next screen; any other activity
            // passes at once.
            idleUntil(30000) { activity !is SplashActivity || shadowOf(app).peekNextStartedActivity() != null }
            // 50 × 20 ms gives one second of main-looper time for late loads and animations before
            // the report.
            repeat(50) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) }
            report(++shown, activity)
            // Drains every intent the activity started and reverses their order before queueing.
            // Implicit intents with no component are dropped.
            generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed()
                .filter { it.component != null }.forEach { queue.addLast(it) }
        }
        println("START: the app opened $shown screens by itself; screenshots in target/screens")
    }

    private fun report(n: Int, activity: Activity) {
        val root = activity.window.decorView
        val name = activity.javaClass.simpleName
        println("START: screen $n $name shows ${shownTexts(activity)}")
        // The file is named <n>-<ActivityName>.png, and mkdirs creates target/screens if it is
        // missing.
        val file = File("target/screens/$n-$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { screenshot(root).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun screenshot(root: View): Bitmap {
        val metrics = app.resources.displayMetrics
        // The view is measured and laid out at exactly the display size before drawing, so the
        // bitmap covers the whole window.
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        return Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
            .also { root.draw(Canvas(it)) }
    }
}
