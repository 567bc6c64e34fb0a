/*
 * Robolectric tests of the video tab. Each test starts the app through the shared base and waits
 * until the tab's presenter reports a video is available. It then drives the watch button and
 * checks the lives count, the log lines the ad services print, and the countdown text. The first
 * test swaps RxJava's computation scheduler for a TestScheduler so that twenty minutes can pass at
 * once, and the After hook undoes the swap. The last test calls bindTimer directly on a bare
 * TextView.
 */
package me.almelix.main.video

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.widget.TextView
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import me.almelix.main.MainActivity
import me.almelix.testing.AppTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkInfo
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class VideoFragmentTest : AppTest() {

    @After
    fun realClock() {
        // A null handler restores the default computation scheduler, so a TestScheduler installed
        // by one test does not carry into the next.
        RxJavaPlugins.setComputationSchedulerHandler(null)
    }

    /**
     * single() fails the test if the main activity holds no VideoFragment or more than one.
     */
    private fun videoTab(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<VideoFragment>().single()

    /**
     * A played video counts as any line with "shown" under either ad tag, so the count does not
     * depend on which network served the video.
     */
    private fun videosShown() = (ShadowLog.getLogsForTag("AdColony") + ShadowLog.getLogsForTag("AdscendVideo")).count { "shown" in it.msg }

    @Test
    fun watchingSpendsALifeAndPlaysAVideoAndTheLifeComesBackAfterTwentyMinutes() {
        val main = startMain()
        val video = videoTab(main)
        // The clock is swapped only after availability is reported, so the tab's first
        // availability check runs against the real scheduler.
        idleUntil { video.presenter.model.videoAvailable.get() }
        // VideoAvailability reads the time from the computation scheduler
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }

        clickText(main, app.getString(me.almelix.R.string.watch_video))
        // One watch takes the lives from 5 to 4; the offline test confirms that 5 is the starting
        // count.
        idleUntil { video.presenter.model.lives.get() == 4 }
        assertEquals(1, videosShown())
        idleUntil { texts(video.view!!).contains("Next video in 20:00") }

        // Advancing the TestScheduler by exactly the twenty minutes of the countdown gives the
        // life back and removes the "Next video" line.
        clock.advanceTimeBy(20, TimeUnit.MINUTES)
        idleUntil { video.presenter.model.lives.get() == 5 }
        idleUntil { texts(video.view!!).none { it.startsWith("Next video") } }
    }

    @Test
    fun offlineTheWatchButtonShowsTheConnectionErrorAndSpendsNothing() {
        val main = startMain()
        val video = videoTab(main)
        idleUntil { video.presenter.model.videoAvailable.get() }
        // Sets the active network to a disconnected Wi-Fi network, so the app sees no connection
        // when the button is clicked.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))

        clickText(main, app.getString(me.almelix.R.string.watch_video))
        idleUntil { texts(video.view!!).contains(app.getString(com.weldavik.lib.R.string.connection_error_message)) }
        assertEquals(5, video.presenter.model.lives.get())
        assertEquals(0, videosShown())
    }

    @Test
    fun theCountdownShowsMinutesAndPaddedSecondsAndHidesAtZero() {
        val timer = TextView(app)
        bindTimer(timer, 0)
        assertEquals(View.INVISIBLE, timer.visibility)
        // Minutes are unpadded and seconds are padded to two digits: 59 s gives "0:59", 60 s gives
        // "1:00" and 1200 s gives "20:00". Zero, checked above, hides the view as INVISIBLE, which
        // keeps its space.
        for ((seconds, shown) in listOf(1L to "0:01", 59L to "0:59", 60L to "1:00", 1200L to "20:00")) {
            bindTimer(timer, seconds)
            assertEquals(View.VISIBLE, timer.visibility)
            assertEquals("Next video in $shown", timer.text.toString())
        }
    }
}
