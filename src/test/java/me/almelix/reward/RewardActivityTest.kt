/*
 * Robolectric tests of redeeming a gift. RewardActivity is launched with a GiftData param; an
 * invalid email sends nothing, and a failed request shows Retry without spending coins. The retry
 * then spends the coins once and opens CongratsActivity. A second test checks that Continue on the
 * congrats screen finishes it.
 */
package me.almelix.reward

import android.widget.EditText
import com.weldavik.launcher.intent
import com.weldavik.launcher.setParam
import me.almelix.R
import me.almelix.congrats.CongratsActivity
import me.almelix.data.GiftData
import me.almelix.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RewardActivityTest : AppTest() {

    @Test
    fun aBadEmailSendsNothingAGoodOneSpendsTheCoinsOnceAfterARetryAndOpensCongrats() {
        // The user starts with 6000 coins and the gift costs 5000 (the last GiftData argument), so
        // one spend leaves 1000.
        val user = signIn(coins = 6000)
        val gift = GiftData("amazon", 5, "Amazon 5 €", null, 5000)
        val reward = launch(RewardActivity::class.java, RewardActivity.launcher.intent(app) { setParam(gift) }).get()
        val email = reward.findViewById<EditText>(R.id.email)
        idleUntil { "Amazon 5 €" in shownTexts(reward) }

        email.setText("someone.example.com")
        clickText(reward, app.getString(R.string.redeem))
        // The email has no "@", so it is rejected on the device with email_not_valid.
        idleUntil { email.error?.toString() == app.getString(R.string.email_not_valid) }

        email.setText("someone@example.com")
        backend.failNext("api/v1/gift/request/")
        clickText(reward, app.getString(R.string.redeem))
        idleUntil { app.getString(R.string.retry) in shownTexts(reward) }
        // The failed request spent nothing: the balance is still 6000.
        assertEquals(6000, backend.coins(user))

        clickText(reward, app.getString(R.string.retry))
        assertEquals(CongratsActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(reward.isFinishing)
        // 6000 − 5000 = 1000: one spend, although two requests were made.
        assertEquals(1000, backend.coins(user))
        assertEquals(listOf("someone@example.com"), backend.records("reward").map { it["email"].asString })
        assertEquals(2, backend.requests().count { it.path == "api/v1/gift/request/" })
    }

    @Test
    fun congratsContinueClosesTheScreen() {
        val congrats = launch(CongratsActivity::class.java, CongratsActivity.launcher.intent(app)).get()
        clickText(congrats, app.getString(R.string.continue_label))
        assertTrue(congrats.isFinishing)
    }
}
