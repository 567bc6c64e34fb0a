/*
 * Tests the services manager taken from the app's component. openRandomService picks among the
 * ready home services of a given type and returns false when none is ready. The Supersonic agent
 * must end up resumed when initAllServices follows pause. Results are read from the log lines the
 * services write.
 */
package me.almelix.services

import me.almelix.injection.component
import me.almelix.services.ads.AdServiceType
import me.almelix.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ServicesManagerTest : AppTest() {

    @Test
    fun openRandomServiceOpensOnlyReadyServicesOfTheTypeAndIsFalseWhenNoneIs() {
        val main = startMain()
        val services = app.component.servicesManager()
        // Waits until every home service is ready, then calls destroy; the assertion below expects
        // no APP service to open after that.
        idleUntil { services.getHomeServices().all { it.ready.value!! } }
        services.destroy()
        assertFalse(services.openRandomService(AdServiceType.APP, main))

        // Only Supersonic is set ready again, so all three opens go to it: three "offerwall shown"
        // lines and no NativeX "showing" line.
        services.getHomeServices().single { it.name == "Supersonic" }.setReady(true)
        repeat(3) { assertTrue(services.openRandomService(AdServiceType.APP, main)) }
        assertEquals(3, ShadowLog.getLogsForTag("Supersonic").count { "offerwall shown" in it.msg })
        assertEquals(0, ShadowLog.getLogsForTag("NativeX").count { "showing" in it.msg })
        assertFalse(services.openRandomService(AdServiceType.SURVEY, main))
        assertFalse(services.openRandomService(AdServiceType.VIDEO, main))
    }

    @Test
    fun theOfferwallAgentIsResumedAfterEachPauseOnceItIsReady() {
        val main = startMain()
        val services = app.component.servicesManager()
        idleUntil { services.getHomeServices().single { it.name == "Supersonic" }.ready.value!! }
        services.pause(main)
        services.initAllServices(main)
        // Of the pause and resume lines, the last one must be "resumed".
        assertEquals("resumed", ShadowLog.getLogsForTag("Supersonic").map { it.msg }.last { it == "paused" || it == "resumed" })
    }
}
