/*
 * Exercises MainActivity opened on a chosen tab through its launcher params, with the user signed
 * in at 6000 coins. It covers the action bar balance and progress bar, and the gifts tab's
 * catalogue and redeem buttons. It also calls GiftsService.getNextPriceValue directly. views walks
 * the view tree collecting every view of a class.
 */
package me.almelix.main

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import com.weldavik.launcher.getParam
import com.weldavik.launcher.intent
import com.weldavik.launcher.setParam
import com.weldavik.store.StoreCreator
import me.almelix.R
import me.almelix.data.GiftData
import me.almelix.injection.component
import me.almelix.reward.RewardActivity
import me.almelix.services.GiftsService
import me.almelix.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : AppTest() {

    /**
     * Depth-first in child order. A matching ViewGroup is returned itself, without searching its
     * children.
     */
    private fun <V : View> views(view: View, cls: Class<V>): List<V> = when {
        cls.isInstance(view) -> listOf(cls.cast(view))
        view is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it), cls) }
        else -> emptyList()
    }

    private fun main(tab: Int) =
            launch(MainActivity::class.java, MainActivity.launcher.intent(app) { setParam(MainActivity.Params(tabToOpen = tab)) }).get()

    @Test
    fun showsTheBalanceAndTheNextGiftPriceInTheActionBar() {
        signIn(coins = 6000)
        val main = main(1)
        idleUntil { "6,000" in shownTexts(main) }
        // The bar's max is the next gift price, 10000, and its progress is the 6000 balance.
        assertTrue(views(main.window.decorView, ProgressBar::class.java).any { it.max == 10000 && it.progress == 6000 })
    }

    @Test
    fun giftsTabListsTheCatalogueAndOpensRedeemOnlyForAnAffordableGift() {
        signIn(coins = 6000)
        val main = main(2)
        val titles = listOf("Amazon 5 €", "PayPal 10 €", "Amazon 25 €")
        idleUntil { shownTexts(main).containsAll(titles) }
        val redeem = views(main.window.decorView, Button::class.java).filter { it.isShown }
        // One visible redeem button for each of the three gifts, in catalogue order.
        assertEquals(3, redeem.size)

        // The second gift is not affordable, so coins_error shows and no activity starts.
        redeem[1].performClick()
        idleUntil { app.getString(R.string.coins_error) in shownTexts(main) }
        assertEquals(null, shadowOf(app).nextStartedActivity)

        redeem[0].performClick()
        val intent = nextStarted()
        assertEquals(RewardActivity::class.java.name, intent.component!!.className)
        // The launched RewardActivity receives the tapped first gift, priced 5000, as its param.
        assertEquals(GiftData("amazon", 5, "Amazon 5 €", null, 5000), RewardActivity.launcher.getParam(intent))
    }

    @Test
    fun nextPriceIsTheFirstDearerGiftElseTheLastAndZeroWithoutGifts() {
        val service = GiftsService(app.component.networkService(), StoreCreator(app.component.gson(), app))
        val gifts = listOf(100L, 200L, 500L).map { GiftData("v", it.toInt(), "t", null, it) }
        // Traced rule: the first price strictly above the balance, e.g. 0 gives 100 and 499 gives
        // 500. At or past the top price 500 is kept, and an empty list gives 0.
        assertEquals(100L, service.getNextPriceValue(0, gifts))
        assertEquals(200L, service.getNextPriceValue(100, gifts))
        assertEquals(500L, service.getNextPriceValue(499, gifts))
        assertEquals(500L, service.getNextPriceValue(500, gifts))
        assertEquals(500L, service.getNextPriceValue(9000, gifts))
        assertEquals(0L, service.getNextPriceValue(9000, emptyList()))
    }
}
