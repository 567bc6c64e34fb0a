package me.almelix.main.mission

import android.app.AlarmManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.weldavik.games.data.GameStatus
import me.almelix.R
import me.almelix.main.video.VideoFragment
import me.almelix.services.ads.AdService
import me.almelix.services.offers.DirectOffer
import me.almelix.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MissionFragmentTest : AppTest() {

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps the icon above the sliding bar's "Watch" label. */
    private fun tapWatch(mission: MissionFragment) =
            (find(mission.view!!, "Watch")!!.parent as ViewGroup).getChildAt(0).performClick()

    private fun shown(tag: String) = ShadowLog.getLogsForTag(tag).count { "shown" in it.msg || "showing" in it.msg }

    @Test
    fun theListHoldsCratesOffersGamesAndACrateTapOpensItsService() {
        val mission = startMain().supportFragmentManager.fragments.filterIsInstance<MissionFragment>().single()
        val list = mission.view!!.findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { mission.presenter.model.items.get() != null }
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
        idleUntil { texts(list).take(2) == listOf("Open", "Puzzle Garden") }

        find(list.findViewHolderForAdapterPosition(0)!!.itemView, app.getString(R.string.open))!!.performClick()
        idleUntil { shown("NativeX") == 1 }
    }

    @Test
    fun watchSpendsALifeAndIsRefusedAtZeroLivesWhenTheAlarmIsSet() {
        val main = startMain()
        val mission = main.supportFragmentManager.fragments.filterIsInstance<MissionFragment>().single()
        val lives = main.supportFragmentManager.fragments.filterIsInstance<VideoFragment>().single().presenter.model.lives
        idleUntil { find(mission.view!!, "Watch") != null && lives.get() == 5 }
        for (left in 4 downTo 0) {
            tapWatch(mission)
            idleUntil { lives.get() == left }
        }
        tapWatch(mission)
        runCatching { idleUntil(1500) { false } }
        assertEquals(0, lives.get())
        assertEquals(5, shown("AdColony") + shown("AdscendVideo"))
        assertNotNull(shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm)
    }
}
