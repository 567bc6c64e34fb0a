/*
 * Walks EarnActivity with EarnParams(200, 800) for a user holding 2000 coins. The first collect
 * moves the shown balance from 1,000 to 1,200 and then shows +800. The second collect opens
 * MainActivity with 2,000 shown and finishes the activity.
 */
package me.almelix.earn

import com.weldavik.launcher.intent
import com.weldavik.launcher.setParam
import me.almelix.R
import me.almelix.main.MainActivity
import me.almelix.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EarnActivityTest : AppTest() {

    @Test
    fun collectCountsUpThroughTheMissionBonusToTheNewBalanceThenOpensMain() {
        signIn(coins = 2000)
        val earn = launch(EarnActivity::class.java, EarnActivity.launcher.intent(app) { setParam(EarnParams(200, 800)) }).get()
        // The starting figure is 2000 minus both bonuses, 200 and 800, giving 1,000, shown with
        // the first bonus +200.
        idleUntil { shownTexts(earn).containsAll(listOf("1,000", "+200")) }

        clickText(earn, app.getString(R.string.collect))
        idleUntil { shownTexts(earn).containsAll(listOf("1,200", "+800")) }
        // The first collect only counts up; nothing is launched yet.
        assertEquals(null, shadowOf(app).nextStartedActivity)

        clickText(earn, app.getString(R.string.collect))
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        assertTrue("2,000" in shownTexts(earn))
        assertTrue(earn.isFinishing)
    }
}
