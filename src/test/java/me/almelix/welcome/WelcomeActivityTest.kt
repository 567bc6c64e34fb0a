/*
 * Launches WelcomeActivity with a stored token and a shadowed advertising id, then checks which
 * offer it shows. It also checks the request to the mobave source, the impression and click counts
 * stored in Firebase, and the VIEW intent a click starts. shownOffer launches a fresh screen per
 * call, so repeated calls show how ranking and the prev_offers preference pick the next offer. The
 * last test makes sources fail and points the AdscendMedia client at a backend path, to see the
 * screen fall back and finally close.
 */
package me.almelix.welcome

import android.content.Intent
import me.almelix.R
import me.almelix.injection.component
import me.almelix.services.offers.OfferStatsService.Stats
import me.almelix.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAdvertisingIdClient::class])
class WelcomeActivityTest : AppTest() {

    /**
     * The second argument is what later appears as user_id=7, both in the offer request and in the
     * click URL.
     */
    @Before
    fun login() = app.component.tokenHolder().update("token", "7")

    private fun welcome() = launch(WelcomeActivity::class.java, WelcomeActivity.launcher.intent(app) { intent }).get()

    /** The offer the screen shows (its title), once it shows one or closes. */
    private fun shownOffer(): String? {
        val activity = welcome()
        // Either button label counts as "an offer is shown", since the label depends on the offer.
        // Finishing counts too, so an empty result ends the wait.
        idleUntil { activity.isFinishing || app.getString(R.string.install_now) in shownTexts(activity) ||
                app.getString(R.string.start_now) in shownTexts(activity) }
        // The title is taken as the second shown text.
        return if (activity.isFinishing) null else shownTexts(activity)[1]
    }

    @Test
    fun showsTheTopOfferCountsAnImpressionAndItsButtonCountsAClickAndOpensTheOfferUrl() {
        val activity = welcome()
        idleUntil { "Puzzle Garden" in shownTexts(activity) }
        assertTrue(shownTexts(activity).containsAll(listOf("Install and launch", "+300", "Install now")))
        assertTrue(backend.requests().any { it.path == "mobave/offers" && it.query == "user_id=7&country=US&device_id=gaid-1" })
        assertEquals(Stats(impression = 1), firebase("offers/US_mobave/mb-101", Stats::class.java))

        clickText(activity, "Install now")
        val view = nextStarted()
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(backend.baseUrl() + "click/mobave/mb-101?user_id=7", view.dataString)
        assertTrue(activity.isFinishing)
        assertEquals(Stats(impression = 1, click = 1), firebase("offers/US_mobave/mb-101", Stats::class.java))
    }

    @Test
    fun offersRankByTheirStatsAndEachShowingHandsOutTheNextNotYetShownOne() {
        // clicks per impression put VeldaVex's second offer ahead of every offer without stats
        val stats = app.component.offerStatsService()
        // Two impressions and one click give offer 202 a click rate of 1/2, which is the stat that
        // ranks it first here.
        repeat(2) { stats.trackImpression("veldavex_install", "202", 0) }
        stats.trackClick("veldavex_install", "202", 0)
        assertEquals("Daily News", shownOffer())
        assertEquals("Puzzle Garden", shownOffer())
        assertEquals("Offer 3", shownOffer()) // AdscendMedia's app wall, richest first
        val prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(app)
        // The preference keeps every offer id shown so far, in showing order, which is what
        // excludes them from the next call.
        assertEquals("[\"202\",\"mb-101\",\"ADSCEND_MEDIA_OFFER_WALL_APP_PLACEHOLDER-3\"]", prefs.getString("prev_offers", null))
    }

    @Test
    fun aFailingSourceYieldsNothingAndTheScreenClosesWhenNoSourceAnswers() {
        backend.failNext("mobave/offers")
        assertEquals("Offer 3", shownOffer())

        backend.failNext("mobave/offers")
        backend.failNext("veldavex/offers")
        // With this property set, the AdscendMedia client does an HTTP GET against the backend
        // instead of building offers in memory. Since both other sources fail as well, no source
        // is left with an offer.
        System.setProperty("almelix.adscendUrl", backend.baseUrl() + "adscend") // answers no offer list
        try {
            assertEquals(null, shownOffer())
        } finally {
            // Cleared in finally so later tests get the in-memory AdscendMedia offers again, even
            // if the assertion fails.
            System.clearProperty("almelix.adscendUrl")
        }
    }
}
