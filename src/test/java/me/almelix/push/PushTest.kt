package me.almelix.push

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import com.google.firebase.iid.FirebaseInstanceId
import com.weldavik.launcher.getParam
import com.weldavik.launcher.setParam
import me.almelix.R
import me.almelix.data.OfferStats
import me.almelix.earn.EarnActivity
import me.almelix.earn.EarnParams
import me.almelix.injection.component
import me.almelix.main.MainActivity
import me.almelix.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest : AppTest() {

    /**
     * Read afresh on each access from the shadow's list of every notification posted so far.
     */
    private val notifications: List<Notification>
        get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /** The FCM message as the system hands it to the manifest's messaging service. */
    private fun push(vararg data: Pair<String, String>) {
        // Each pair becomes a string extra, which is the form the data payload's keys take on
        // delivery.
        val intent = Intent("com.google.firebase.MESSAGING_EVENT")
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        // startCommand(0, 1) passes flags 0 and start id 1, so the service handles the command as
        // it would on a real delivery.
        Robolectric.buildService(NotificationsListenerService::class.java, intent).create().startCommand(0, 1)
    }

    private fun posted(): Notification {
        idleUntil { notifications.isNotEmpty() }
        // Waits for a first notification; single() then fails if more than one was posted.
        return notifications.single()
    }

    /**
     * The intent saved inside the content PendingIntent, which is what a tap would send.
     */
    private fun opened(notification: Notification): Intent = shadowOf(notification.contentIntent).savedIntent

    /** The offer's counts in the stats store, read as the app reads them. */
    private fun stats(service: String, id: String): OfferStats {
        var all: List<OfferStats>? = null
        // The load may finish after later looper work, so the result is captured in the callback
        // and waited for.
        app.component.offerStatsService().loadStats(service).subscribe { it -> all = it }
        idleUntil { all != null }
        // Stats are matched by getFirebaseId(id), the id the service derives, not by the raw offer
        // id.
        return all!!.single { it.id == app.component.offerStatsService().getFirebaseId(id) }
    }

    private fun count(path: String) = backend.requests().count { it.path == path }

    @Test
    fun aCoinsPushInTheBackgroundRefreshesCoinsAndMissionPostsTheCollectNotificationAndCountsTheOfferInstall() {
        // pause().stop() puts the splash in the background, so the push posts a notification
        // instead of opening the screen (compare the foreground test below).
        logIn().pause().stop()
        push("type" to "coins", "title" to "Well done", "message" to "You earned 300 coins",
                "coins" to "300", "goal" to "mobave", "offer_id" to "mb-101")

        val notification = posted()
        assertEquals("Well done", shadowOf(notification).contentTitle)
        assertEquals("You earned 300 coins", shadowOf(notification).contentText)
        val intent = opened(notification)
        assertEquals(EarnActivity::class.java.name, intent.component!!.className)
        // The background case passes a third argument, true, to EarnParams; the foreground case
        // below leaves it out.
        assertEquals(EarnParams(300, 0, true), EarnActivity.launcher.getParam(intent))
        // Two requests to each path: one from the login, and one from the refresh the push
        // triggers.
        assertEquals(2, count("api/v1/coins/"))
        assertEquals(2, count("api/v1/mission/"))
        assertEquals(1, stats("mobave", "mb-101").install)
    }

    @Test
    fun aCoinsPushInTheForegroundOpensTheCollectScreenAtOnce() {
        logIn()
        // With the splash in the foreground, the same push type opens EarnActivity at once and
        // posts no notification.
        push("type" to "coins", "coins" to "50", "mission_coins" to "500", "goal" to "tris")

        val intent = nextStarted()
        assertEquals(EarnActivity::class.java.name, intent.component!!.className)
        assertEquals(EarnParams(50, 500), EarnActivity.launcher.getParam(intent))
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun aMissionPushWithAnOfferPostsTheOfferWhoseTapCountsTheClickAndOpensTheOffer() {
        logIn().pause().stop()
        push("type" to "mission", "title" to "New mission", "message" to "Go")

        val notification = posted()
        val tap = opened(notification)
        // The tap goes to a service rather than an activity, so the click is counted before the
        // offer is opened.
        assertTrue(shadowOf(notification.contentIntent).isServiceIntent)
        assertEquals(TrackingPushService::class.java.name, tap.component!!.className)
        val offer = TrackingPushService.launcher.getParam(tap).offer
        // The notification takes the offer's title rather than the push's "New mission".
        assertEquals(offer.title, shadowOf(notification).contentTitle)

        // the system starts the tracking service with the notification's intent
        Robolectric.buildService(TrackingPushService::class.java, tap).create().startCommand(0, 1)
        val started = nextStarted()
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(offer.clickURL, started.dataString)
        val stats = stats(offer.service, offer.id)
        // The impression (counted when the notification is posted) and the click (counted on the
        // tap) are each recorded once.
        assertEquals(listOf(1, 1), listOf(stats.impression, stats.click))
    }

    @Test
    fun aMissionPushWithoutOffersPostsTheMissionNotificationOpeningTheMissionsTab() {
        logIn().pause().stop()
        backend.failNext("mobave/offers")
        backend.failNext("veldavex/offers")
        System.setProperty("almelix.adscendUrl", backend.baseUrl() + "adscend")
        try {
            push("type" to "mission", "title" to "Mission", "message" to "A new mission is ready")
            val notification = posted()
            assertEquals("Mission", shadowOf(notification).contentTitle)
            assertEquals("A new mission is ready", shadowOf(notification).contentText)
            // Params("mission", 1) opens MainActivity on index 1, which the test's name gives as
            // the missions tab.
            assertEquals(MainActivity.Params("mission", 1), MainActivity.launcher.getParam(opened(notification)))
        } finally {
            // Cleared in finally, so a failed assertion does not leave the property set for later
            // tests.
            System.clearProperty("almelix.adscendUrl")
        }
    }

    @Test
    fun aFailedRefreshIsRetriedAndTheNotificationStillPosted() {
        logIn().pause().stop()
        // The first coins refresh fails. Three requests in all: the login, the failed refresh and
        // the retry.
        backend.failNext("api/v1/coins/")
        push("type" to "coins", "title" to "Well done", "message" to "+5", "coins" to "5")
        assertEquals("+5", shadowOf(posted()).contentText)
        assertEquals(3, count("api/v1/coins/"))
    }

    @Test
    fun aPushWithoutTypeOrOfAnotherTypePostsNothing() {
        logIn().pause().stop()
        push("title" to "x", "message" to "y")
        push("type" to "click", "title" to "x", "message" to "y")
        // One mission request from the login plus one from each push shows both pushes were
        // handled. The sleep and the extra looper slice then give any late notification a chance
        // to appear before asserting that none did.
        idleUntil { count("api/v1/mission/") == 3 }
        Thread.sleep(300)
        idleUntil { true }
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun aRefreshedTokenIsStoredAndSentOnlyOnceARegistrationWasSent() {
        fun refresh(token: String) {
            // The token is committed synchronously before the refresh event is delivered.
            app.getSharedPreferences("firebase_iid", 0).edit().putString("token", token).commit()
            Robolectric.buildService(MyInstanceIDService::class.java, Intent("com.google.firebase.INSTANCE_ID_EVENT"))
                    .create().startCommand(0, 1)
        }
        refresh("first-token")
        assertEquals("first-token", app.component.tokenHolder().registrationId().blockingFirst())
        logIn()
        // The login sends the registration, and at that point only the first token exists.
        assertEquals(listOf("first-token"), backend.records("fcm").map { it["registration_id"].asString })

        refresh("second-token")
        assertEquals("second-token", app.component.tokenHolder().registrationId().blockingFirst())
        // Once a registration has been sent, a later refresh sends the new token too, so the
        // records grow to two.
        idleUntil { backend.records("fcm").size == 2 }
        assertEquals("second-token", backend.records("fcm")[1]["registration_id"].asString)
    }

    @Test
    fun afterTheLastVideoLifeTheAlarmPostsTheVideosNotificationOpeningTheVideosTab() {
        logIn()
        // Params(null, 0) opens the main screen on tab 0 with no notification type.
        val main = launch(MainActivity::class.java, MainActivity.launcher.intent(app) { setParam(MainActivity.Params(null, 0)) }).get()
        fun watch(): View? = main.findViewById(R.id.video_button)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // five videos spend the five lives; a tap before the screen has its state does nothing
        for (tap in 1..8) {
            if (alarms.peekNextScheduledAlarm() != null) break
            idleUntil { watch()?.isEnabled == true }
            watch()!!.performClick()
            idleUntil { true }
        }
        val alarm = alarms.nextScheduledAlarm!!
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        // when all five lives are back: 5 × 20 minutes from the first video
        assertEquals(System.currentTimeMillis() + 6_000_000.0, alarm.triggerAtTime.toDouble(), 60_000.0)

        // Sends the broadcast held by the alarm's PendingIntent, as the alarm would when it fires.
        app.sendBroadcast(shadowOf(alarm.operation).savedIntent)
        val notification = posted()
        assertEquals(app.getString(R.string.video_available_title), shadowOf(notification).contentTitle)
        // The notification opens MainActivity with type "video_available" on tab 0.
        assertEquals(MainActivity.Params("video_available", 0), MainActivity.launcher.getParam(opened(notification)))
    }
}
