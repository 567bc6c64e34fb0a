/*
 * Exercises the install-referrer path under Robolectric: installReferrer sends Play's referrer
 * broadcast, finds the start of IncentivizedCampaignService among the app's started services, runs
 * that service and waits until it stops itself. The tests then read what the fake backend recorded
 * under "associate". One test sends the referrer before logIn and expects no associate request
 * until after login, then exactly one URL. The other logs in first and sends two referrers, of
 * which only the one with callback_url yields a record.
 */
package me.almelix.utility

import android.content.Intent
import android.net.Uri
import me.almelix.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IncentivizedCampaignTest : AppTest() {

    /**
     * This is a getter, so the backend's base URL is read on each use. The click=42 query is the
     * value both tests expect to find in the URL that is sent back.
     */
    private val callback get() = backend.baseUrl() + "install?click=42"

    /** Play's broadcast, and the service the manifest's receiver starts for it, run as the system runs it. */
    private fun installReferrer(referrer: String) {
        app.sendBroadcast(Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", referrer))
        idleUntil { true }
        // Each nextStartedService call pops one intent, so the sequence skips other started
        // services and ends at null. first() then throws if the campaign service was never
        // started.
        val started = generateSequence { shadowOf(app).nextStartedService }
                .first { it.component?.className == IncentivizedCampaignService::class.java.name }
        val service = Robolectric.buildService(IncentivizedCampaignService::class.java, started).create()
        service.startCommand(0, 1)
        idleUntil { shadowOf(service.get()).isStoppedBySelf }
    }

    private fun sentUrls() = backend.records("associate").map { Uri.parse(it["url"].asString) }

    @Test
    fun aReferrerBeforeRegistrationIsKeptAndSentToTheBackendOnceFcmRegistrationIsDone() {
        installReferrer("utm_source=x&callback_url=" + Uri.encode(callback))
        assertTrue(backend.requests().none { it.path == "api/v1/gcm/associate/" })

        logIn()
        idleUntil { sentUrls().isNotEmpty() }
        val url = sentUrls().single()
        // Clearing the query leaves only scheme, host and path to compare, so the parameters the
        // app adds are checked one by one below, whatever their order.
        assertEquals(backend.baseUrl() + "install", url.buildUpon().clearQuery().build().toString())
        assertEquals("42", url.getQueryParameter("click"))
        assertEquals("141", url.getQueryParameter("appversion"))
        assertEquals("almelix-instal-key", url.getQueryParameter("apikey"))
        assertEquals("instalsdk", url.getQueryParameter("track_system"))
        assertEquals("a1b2c3d4e5f60718", backend.records("associate").single()["device_openudid"].asString)
    }

    @Test
    fun onceRegisteredAReferrerIsSentAtOnceAndOneWithoutCallbackUrlSendsNothing() {
        logIn()
        installReferrer("utm_source=x&utm_campaign=y")
        installReferrer("callback_url=" + Uri.encode(callback))
        idleUntil { sentUrls().isNotEmpty() }
        assertEquals("42", sentUrls().single().getQueryParameter("click"))
    }
}
