/*
 * Exercises MissionFragment inside MainActivity. It covers the mixed list of crates, offers, games
 * and native ad slots, and the Watch button spending video lives until an alarm is set. It also
 * covers the countdown format through private MissionPresenter methods, the Install and Fill in
 * buttons, the tutorial staying dismissed, and the release of the old adapter when the view is
 * rebuilt. Ad providers are observed through ShadowLog lines under each provider's tag.
 */
package me.almelix.main.mission

import android.app.AlarmManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.weldavik.games.data.GameStatus
import com.weldavik.games.start.StartGameActivity
import me.almelix.R
import me.almelix.data.MissionStatus
import me.almelix.main.video.VideoFragment
import me.almelix.services.ads.AdService
import me.almelix.services.offers.DirectOffer
import me.almelix.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers.getField

@RunWith(RobolectricTestRunner::class)
class MissionFragmentTest : AppTest() {

    /**
     * Depth-first in child order; returns the first visible TextView whose text equals text
     * exactly, or null.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps the icon above one of the sliding bar's labels. */
    private fun tap(mission: MissionFragment, label: String) =
            (find(mission.view!!, label)!!.parent as ViewGroup).getChildAt(0).performClick()

    private fun tapWatch(mission: MissionFragment) = tap(mission, "Watch")

    /**
     * Counts the log entries under a provider's tag whose message contains shown or showing, taken
     * as the number of ads displayed.
     */
    private fun shown(tag: String) = ShadowLog.getLogsForTag(tag).count { "shown" in it.msg || "showing" in it.msg }

    /** A screen tall enough to bind every row, so each ad slot (2 and 8) starts its load. */
    @Test
    @Config(qualifiers = "h2000dp")
    fun theListHoldsCratesOffersGamesNativeAdsAndACrateTapOpensItsService() {
        // single() fails if the main screen holds no MissionFragment or more than one.
        val mission = startMain().supportFragmentManager.fragments.filterIsInstance<MissionFragment>().single()
        val list = mission.view!!.findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { mission.presenter.model.items.get() != null }
        // Each item is a Pair whose first is an AdService (a crate), a DirectOffer or a
        // GameStatus; anything else fails the cast.
        val names = mission.presenter.model.items.get().map {
            when (it) {
                is Pair<*, *> -> (it.first as AdService).name
                is DirectOffer -> it.title
                else -> (it as GameStatus).name
            }
        }
        // crates first, offers at 1, 4, 5, 6 as each shifts the next, then games at 4 and at the end
        assertEquals(listOf("NativeX", "Puzzle Garden", "Supersonic", "Pollfish", "tris", "City Runner",
                "Shopping habits", "Daily News", "fidgetspinner", "solitaire"), names)
        // Ten items plus two native ad rows give 12.
        idleUntil { list.adapter!!.itemCount == 12 }
        // Native ad rows use view types below -1, at positions 2 and 8.
        assertEquals(listOf(2, 8), (0 until 12).filter { list.adapter!!.getItemViewType(it) < -1 })
        idleUntil { list.findViewHolderForAdapterPosition(8) != null }
        // either provider may answer first
        val ad = texts(list.findViewHolderForAdapterPosition(2)!!.itemView)
        assertEquals("Install", ad[0])
        // The message reports the actual second text; the digit after "ad" varies.
        assertTrue(ad[1], ad[1].matches(Regex("(Appnext|Avocarrot) ad \\d")))

        // an offer cell opens its detail, a game cell its start screen
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(MissionAdActivity::class.java.name, nextStarted().component!!.className)
        list.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        // With the ad row at 2 shifting the rest, position 1 is the first offer and position 5 is
        // the tris game.
        assertEquals(StartGameActivity::class.java.name, nextStarted().component!!.className)
        // a ready crate bobs
        val crate = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.crate)
        idleUntil { crate.translationY > 0f }
        find(list.findViewHolderForAdapterPosition(0)!!.itemView, app.getString(R.string.open))!!.performClick()
        // Opening the first crate makes its provider log one shown line.
        idleUntil { shown("NativeX") == 1 }
    }

    @Test
    fun watchSpendsALifeAndIsRefusedAtZeroLivesWhenTheAlarmIsSet() {
        val main = startMain()
        val mission = main.supportFragmentManager.fragments.filterIsInstance<MissionFragment>().single()
        val lives = main.supportFragmentManager.fragments.filterIsInstance<VideoFragment>().single().presenter.model.lives
        // Waits for the Watch label and a full count of 5 lives.
        idleUntil { find(mission.view!!, "Watch") != null && lives.get() == 5 }
        for (left in 4 downTo 0) {
            tapWatch(mission)
            // Each tap spends one life, 5 to 4 and on down to 0.
            idleUntil { lives.get() == left }
        }
        tapWatch(mission)
        // A condition that never holds just idles for 1500; runCatching absorbs whatever idleUntil
        // does when it gives up.
        runCatching { idleUntil(1500) { false } }
        assertEquals(0, lives.get())
        // Five ads across the two video providers, one per life spent; the refused sixth tap
        // showed none.
        assertEquals(5, shown("AdColony") + shown("AdscendVideo"))
        // At zero lives an alarm has been scheduled.
        assertNotNull(shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm)
    }

    @Test
    fun theMissionCountdownShowsHoursMinutesAndSecondsAndAPassedDeadlineShowsZero() {
        val mission = startMain().supportFragmentManager.fragments.filterIsInstance<MissionFragment>().single()
        val presenter = mission.presenter
        idleUntil { presenter.model.missionStatus.get() != null }
        presenter.pause()
        // updateCounters(Int) and calculateDiff are private, so both are reached by reflection.
        val show = MissionPresenter::class.java.getDeclaredMethod("updateCounters", Int::class.java).apply { isAccessible = true }
        for ((seconds, shown) in listOf(0 to "00:00:00", 59 to "00:00:59", 60 to "00:01:00", 3599 to "00:59:59",
                3600 to "01:00:00", 86399 to "23:59:59")) {
            show.invoke(presenter, seconds)
            // The counter's digits sit in separate views, so the texts are joined before
            // searching.
            idleUntil { shown in texts(mission.view!!).joinToString("") }
        }
        val diff = MissionPresenter::class.java.getDeclaredMethod("calculateDiff", MissionStatus::class.java).apply { isAccessible = true }
        val status = presenter.model.missionStatus.get()
        // A deadline already passed gives 0, not a negative count.
        assertEquals(0, diff.invoke(presenter, status.copy(deadLine = System.currentTimeMillis() - 5000)))
        // 3600.9 s ahead yields 3600: the remaining time is counted in whole seconds, rounded
        // down.
        assertEquals(3600, diff.invoke(presenter, status.copy(deadLine = System.currentTimeMillis() + 3600_900)))
    }

    @Test
    fun installOpensAnAppServiceAndFillInASurvey() {
        val mission = startMain().supportFragmentManager.fragments.filterIsInstance<MissionFragment>().single()
        idleUntil { find(mission.view!!, "Install") != null }
        tap(mission, "Install")
        // Install opens one of two app services, whichever is available, and leaves the survey
        // provider untouched.
        idleUntil { shown("NativeX") + shown("Supersonic") == 1 }
        assertEquals(0, shown("Pollfish"))
        tap(mission, "Fill in")
        idleUntil { shown("Pollfish") == 1 }
        // Fill in opens only the survey provider; the earlier install count stays at 1.
        assertEquals(1, shown("NativeX") + shown("Supersonic"))
    }

    @Test
    fun theTutorialShowsUntilDismissed() {
        val close = app.getString(R.string.tutorial_close)
        val mission = startMain().supportFragmentManager.fragments.filterIsInstance<MissionFragment>().single()
        idleUntil { find(mission.view!!, app.getString(R.string.missions_header)) != null }
        find(mission.view!!, close)!!.performClick()
        // The header goes away once the tutorial is closed.
        idleUntil { find(mission.view!!, app.getString(R.string.missions_header)) == null }

        // A second MainActivity does not bring the tutorial back, so the dismissal outlives the
        // first activity.
        val again = startMain().supportFragmentManager.fragments.filterIsInstance<MissionFragment>().single()
        idleUntil { find(again.view!!, "Install") != null }
        assertNull(find(again.view!!, app.getString(R.string.missions_header)))
    }

    @Test
    fun aRecreatedViewReleasesTheOldAdapterItsHoldersAndItsCallbacks() {
        val main = startMain()
        val mission = main.supportFragmentManager.fragments.filterIsInstance<MissionFragment>().single()
        idleUntil { mission.presenter.model.items.get() != null }
        // The fragment's private adapter field is read by reflection to keep a handle on the
        // adapter from before the rebuild.
        val old = getField<MissionAdapter>(mission, "adapter")
        idleUntil { old.viewHolders.isNotEmpty() }
        val count = old.itemCount
        // Detaching and reattaching tears down and rebuilds the fragment's view.
        main.supportFragmentManager.beginTransaction().detach(mission).commitNow()
        main.supportFragmentManager.beginTransaction().attach(mission).commitNow()
        // Every holder of the old adapter has its disposable disposed.
        assertTrue(old.viewHolders.all { it.disposable.isDisposed })
        mission.presenter.model.items.set(listOf())
        // The old adapter no longer follows the model: emptying the items leaves its count as it
        // was.
        assertEquals(count, old.itemCount)
    }
}
