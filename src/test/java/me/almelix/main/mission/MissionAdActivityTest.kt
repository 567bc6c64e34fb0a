/*
 * Tests MissionAdActivity opened with one DirectOffer. It shows the title, the description with
 * its markup dropped, and the payout, and it records an impression under the offer's Firebase
 * stats node. Tapping the payout records a click, opens the click URL with ACTION_VIEW and
 * finishes. The close button finishes with no click and no launch.
 */
package me.almelix.main.mission

import android.content.Intent
import android.databinding.DataBindingUtil
import android.view.ViewGroup
import com.weldavik.launcher.setParam
import me.almelix.databinding.MissionAdDetailBinding
import me.almelix.services.offers.DirectOffer
import me.almelix.services.offers.OfferStatsService.Stats
import me.almelix.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MissionAdActivityTest : AppTest() {

    /**
     * The description carries <b> markup, which must appear as plain "Install and launch".
     */
    private val offer = DirectOffer("mb.101", "Puzzle Garden", null, "http://127.0.0.1/click/mb-101",
            "Install <b>and</b> launch", 300, DirectOffer.Type.APP, "mobave")

    private fun detail() = launch(MissionAdActivity::class.java, MissionAdActivity.launcher.intent(app) { setParam(offer) }).get()

    @Test
    fun showsTheOfferCountsAnImpressionAndEarnCountsAClickAndOpensTheOfferUrl() {
        val activity = detail()
        idleUntil { shownTexts(activity).isNotEmpty() }
        // An exact list in view order, so no extra text such as the raw markup is shown.
        assertEquals(listOf("Puzzle Garden", "Install and launch", "+300"), shownTexts(activity))
        // Firebase keys can't hold '.', so the offer's stats live under mb_101
        assertEquals(Stats(impression = 1), firebase("offers/US_mobave/mb_101", Stats::class.java))

        clickText(activity, "+300")
        val view = nextStarted()
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(offer.clickURL, view.dataString)
        assertTrue(activity.isFinishing)
        // The same node now holds one click on top of the single impression; the impression was
        // not counted again.
        assertEquals(Stats(impression = 1, click = 1), firebase("offers/US_mobave/mb_101", Stats::class.java))
    }

    @Test
    fun closeFinishesWithoutAClick() {
        val activity = detail()
        // The close button is reached through the binding of the layout set as content.
        DataBindingUtil.findBinding<MissionAdDetailBinding>(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
                .close.performClick()
        assertTrue(activity.isFinishing)
        // No activity was started, so the offer URL was not opened.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
