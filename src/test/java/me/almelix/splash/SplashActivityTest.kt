/*
 * Robolectric tests of the splash screen. They check that login stores the token and fetches coins
 * and mission, and which screens open depending on captcha confirmation and remote config. They
 * also check the connection-error overlay with its retry, and the update prompt shown for an
 * unsupported version.
 */
package me.almelix.splash

import android.content.Intent
import me.almelix.captcha.CaptchaActivity
import me.almelix.injection.component
import me.almelix.main.MainActivity
import me.almelix.testing.AppTest
import me.almelix.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest : AppTest() {

    private fun startedClasses(): Set<String> {
        // Waits for a first started activity, then drains every started intent into a set of class
        // names. Order and duplicates are lost, and the next call sees only activities started
        // after this one.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        return generateSequence { shadowOf(app).nextStartedActivity }.map { it.component!!.className }.toSet()
    }

    @Test
    fun loginStoresTheTokenFetchesCoinsAndMissionAndOpensMainWithCaptchaForAnUnconfirmedAccount() {
        launch(SplashActivity::class.java)
        // The account is unconfirmed by default, so Main opens together with Captcha.
        assertEquals(setOf(MainActivity::class.java.name, CaptchaActivity::class.java.name), startedClasses())

        val paths = backend.requests().map { it.path }
        assertTrue(paths.toString(), paths.containsAll(listOf("api/v1/login/", "api/v1/coins/", "api/v1/mission/")))
        val tokenHolder = app.component.tokenHolder()
        assertEquals(backend.userFor(app.component.deviceInfoHelper().deviceId), tokenHolder.userId)
        assertTrue(tokenHolder.token.isNotEmpty())
    }

    @Test
    fun aConfirmedAccountOpensMainAloneAndWelcomeComesOncePerInstallWhenRemoteConfigSaysSo() {
        // Confirms the account of the same device id the base class writes as ANDROID_ID.
        backend.setCaptchaConfirmed(backend.userFor("a1b2c3d4e5f60718"), true)
        // A temporary properties file with show_welcome=true; the app is pointed at it through a
        // system property.
        val config = File.createTempFile("remote", ".properties").apply { writeText("show_welcome=true\n") }
        val previous = System.setProperty("almelix.remoteConfig", config.path)
        try {
            launch(SplashActivity::class.java)
            assertEquals(setOf(MainActivity::class.java.name, WelcomeActivity::class.java.name), startedClasses())
            // On the second launch Welcome does not come again: it appears once per install.
            launch(SplashActivity::class.java)
            assertEquals(setOf(MainActivity::class.java.name), startedClasses())
        } finally {
            System.setProperty("almelix.remoteConfig", previous)
        }
    }

    @Test
    fun aFailedLoginShowsTheConnectionErrorOverlayAndRetryLogsInAgain() {
        backend.failNext("api/v1/login/")
        val splash = launch(SplashActivity::class.java).get()
        idleUntil { shownTexts(splash).contains(app.getString(com.weldavik.lib.R.string.connection_error_message)) }
        clickText(splash, app.getString(com.weldavik.lib.R.string.retry))
        assertTrue(MainActivity::class.java.name in startedClasses())
        // Two login requests: the failed one and the retry.
        assertEquals(2, backend.requests().count { it.path == "api/v1/login/" })
    }

    @Test
    fun anUnsupportedVersionShowsTheUpdateMessageWhoseButtonOpensThePlayStore() {
        backend.setMinSupportedVersion(142)
        val splash = launch(SplashActivity::class.java).get()
        idleUntil { shownTexts(splash).contains(app.getString(me.almelix.R.string.new_version_available)) }
        clickText(splash, app.getString(me.almelix.R.string.update_now))
        val intent = nextStarted()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://details?id=me.almelix", intent.dataString)
    }
}
