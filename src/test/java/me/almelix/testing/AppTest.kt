package me.almelix.testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.iid.FirebaseInstanceId
import me.almelix.injection.component
import me.almelix.main.MainActivity
import me.almelix.splash.SplashActivity
import me.almelix.stub.server.BackendStub
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowPausedAsyncTask
import java.util.concurrent.Executors
import java.time.Duration

/**
 * Base of the tests that run the app as Android would: the backend stand-in on loopback, the app's
 * base URLs pointed at it, and helpers to start activities and wait for their background work.
 */
abstract class AppTest {

    lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        backend = BackendStub.start()
        System.setProperty("almelix.serverUrl", backend.baseUrl())
        System.setProperty("almelix.mobaveUrl", backend.baseUrl() + "mobave/")
        System.setProperty("veldavex.baseUrl", backend.baseUrl() + "veldavex/")
        // every device has one; Robolectric's starts empty
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // frames run as the clock moves on, so the app's endless animations don't hold idle() forever
        ShadowChoreographer.setPaused(true)
        // each test gets its own AsyncTask thread, so a request left waiting by an earlier test holds up none here
        ShadowPausedAsyncTask.overrideExecutor(Executors.newSingleThreadExecutor())
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    val app get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper until [done] holds, letting background threads answer meanwhile. */
    fun idleUntil(timeoutMs: Long = 30000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            // Checked after done(), so a condition already true on the first pass returns even
            // when the time is up.
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** Logs in as the splash does, with [coins] on the stand-in's account first; returns the user id. */
    fun signIn(coins: Long = 0): String {
        val user = backend.userFor(app.component.deviceInfoHelper().deviceId)
        // Set before login, so the login answer already carries these coins.
        backend.setCoins(user, coins)
        // The FCM token must exist here; !! fails the test at once instead of logging in without
        // one.
        app.component.tokenHolder().updateRegistrationId(FirebaseInstanceId.getInstance().token!!)
        val login = app.component.loginService().login().test()
        // Ends on a value or an error; assertNoErrors then reports a login error itself instead of
        // a timeout.
        idleUntil { login.valueCount() + login.errorCount() > 0 }
        login.assertNoErrors()
        return user
    }

    /**
     * setup() takes the activity through create, start, postCreate, resume and visible.
     */
    fun <A : Activity> launch(cls: Class<A>, intent: Intent? = null): ActivityController<A> =
        Robolectric.buildActivity(cls, intent).setup()

    /** The intent of the next activity the app started, once one is started. */
    fun nextStarted(): Intent {
        var next: Intent? = null
        // Each nextStartedActivity read takes the intent off the queue, so it is kept from the
        // same read that tested it.
        idleUntil { shadowOf(app).nextStartedActivity.also { next = it } != null }
        return next!!
    }

    /** The value at a path of the Firebase Realtime Database stand-in, or null when there is none. */
    fun <T> firebase(path: String, type: Class<T>): T? {
        var value: T? = null
        var read = false
        FirebaseDatabase.getInstance().reference.child(path).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // Stays null when nothing is stored at the path.
                value = snapshot.getValue(type)
                read = true
            }

            // A denied read fails the test instead of waiting for the timeout.
            override fun onCancelled(error: DatabaseError) = throw error.toException()
        })
        idleUntil { read }
        return value
    }

    /** Logs in through the launcher SplashActivity and starts the MainActivity it opens, once its three tabs are up. */
    fun startMain(): MainActivity {
        backend.setCaptchaConfirmed(backend.userFor(Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)), true)
        launch(SplashActivity::class.java)
        // Robolectric only records the splash's startActivity, so MainActivity is built from that
        // intent here.
        val main = launch(MainActivity::class.java, nextStarted()).get()
        idleUntil { main.supportFragmentManager.fragments.count { it.view != null } == 3 }
        return main
    }

    /** Logs in as the app does at its start: the splash screen, left in the foreground; the screens it opened are dropped. */
    fun logIn(): ActivityController<SplashActivity> = launch(SplashActivity::class.java).also {
        nextStarted()
        // Drains the remaining recorded starts, so a later nextStarted() sees only activities
        // started after this.
        while (shadowOf(app).nextStartedActivity != null) continue
    }

    /**
     * Depth-first, in layout order; only shown TextViews count, buttons among them, and blank
     * texts are dropped.
     */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }.filter { it.isNotBlank() }

    fun clickText(activity: Activity, text: String) {
        fun find(view: View): View? = when {
            // The first shown match in depth-first order wins when several views carry the text.
            view is TextView && view.text.toString() == text && view.isShown -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        checkNotNull(find(activity.window.decorView)) { "no \"$text\" in ${shownTexts(activity)}" }.performClick()
    }

    fun shownTexts(activity: Activity) = texts(activity.window.decorView).filter { it.isNotBlank() }
}
