/*
 * Covers CaptchaActivity. The first test redeems the bonus against a fake backend whose first
 * confirm request fails. The second checks the value returned by startAnimation.
 */
package me.almelix.captcha

import com.airbnb.lottie.LottieAnimationView
import com.weldavik.launcher.intent
import me.almelix.R
import me.almelix.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CaptchaActivityTest : AppTest() {

    @Test
    fun collectCreditsTheBonusOnceAndClosesAfterAFailedConfirmIsRetried() {
        val user = signIn()
        val captcha = launch(CaptchaActivity::class.java, CaptchaActivity.launcher.intent(app)).get()
        // Only the next call to the confirm path fails, so the first redeem ends on retry and the
        // second goes through.
        backend.failNext("api/v1/confirm/")
        idleUntil { "+1,000" in shownTexts(captcha) }
        clickText(captcha, app.getString(R.string.redeem))
        idleUntil { app.getString(R.string.retry) in shownTexts(captcha) }

        clickText(captcha, app.getString(R.string.retry))
        idleUntil { captcha.isFinishing }
        // Two confirm requests were made but the balance holds 1000, so the bonus was credited
        // once.
        assertEquals(1000, backend.coins(user))
        assertTrue(backend.captchaConfirmed(user))
        assertEquals(2, backend.requests().count { it.path == "api/v1/confirm/" })
    }

    @Test
    fun theAnimationsEndIsKeptForARequestThatSubscribesAfterIt() {
        val captcha = launch(CaptchaActivity::class.java, CaptchaActivity.launcher.intent(app)).get()
        val video = captcha.findViewById<LottieAnimationView>(R.id.video)
        val end = captcha.startAnimation()
        idleUntil { video.progress > 0f && !video.isAnimating }
        // Subscribing only after the animation has ended still completes, so the end is remembered
        // rather than missed.
        end.test().assertComplete()
    }
}
