/*
 * Drives the earn screen: init loads the balance and gifts together and fills EarnModel, then
 * startCoinsAnimation counts the displayed coins up and moves on. The first count adds the earned
 * coins. When mission coins exist, its completion re-enables the button for a second count of
 * those, and the completion after that opens MainActivity. onCleared stops a running count, which
 * also cancels that navigation.
 */
package me.almelix.earn

import android.app.Activity
import android.content.Intent
import android.databinding.ObservableBoolean
import android.databinding.ObservableLong
import com.weldavik.analytics.AnalyticsManager
import com.weldavik.launcher.IntentCustomizer
import com.weldavik.launcher.setParam
import com.weldavik.mvvm.Messages
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import me.almelix.base.AlmeLixPresenter
import me.almelix.main.MainActivity
import me.almelix.services.CoinsService
import me.almelix.services.GiftsService
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class EarnPresenter @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val coinsService: CoinsService,
    private val giftsService: GiftsService,
    messages: Messages
) :
    AlmeLixPresenter<EarnModel>(messages), CollectBasePresenter {

    companion object {
        private val animationSeconds = 1
        private val coinsUpdateMilliseconds = 20
    }

    override val earnedCoins: ObservableLong
        get() = model.earnedCoins

    override val buttonEnabled: ObservableBoolean
        get() = model.buttonEnabled

    /**
     * Starts as an empty Disposable so onCleared can dispose it even when no animation was ever
     * started.
     */
    private var coinsAnimation: Disposable = Disposables.empty()

    fun init(param: EarnParams) {

        with(param) {

            if (logPush) {
                analyticsManager.sendEvent("PUSH", "coins", "click", 1)
            }

            // Both requests run on the io scheduler; zip waits for both and fails with the first
            // error, which showError reports on the main thread.
            val coinsSource = coinsService.getCoins().subscribeOn(Schedulers.io())
            val giftsSource = giftsService.getGifts().subscribeOn(Schedulers.io())

            Single.zip(coinsSource, giftsSource, BiFunction { t1, t2 -> t1 to t2 })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { (oldCoins, gifts) ->

                        model.init(coins, missionCoins, oldCoins - coins - missionCoins)
                        // After model.init gets the fetched balance less coins and missionCoins
                        // (130 - 20 - 10 = 100), the next price is looked up from model.coins and
                        // the loaded gifts.
                        model.nextPriceValue.set(giftsService.getNextPriceValue(model.coins.get(), gifts))
                    }, { error -> showError(error) })
        }
    }

    fun startCoinsAnimation() {

        // The completion callback, after the delayed ticks finish, asks for the activity again,
        // since this one may be gone by then.
        uiActions.invoke {

            if (model.showMissionAnimation)
              (it as EarnActivity).playMissionAnimation()
            else
                (it as EarnActivity).playAnimation()

            // Disabled so a press cannot start another count while this one runs; only the mission
            // branch of the completion turns it back on.
            model.buttonEnabled.set(false)

            // With 1 second and 20 ms per tick this is 1000 / 20 = 50 ticks.
            val tickCount = animationSeconds * 1000 / coinsUpdateMilliseconds
            // Each tick shows the share of earnedCoins reached so far, so the last one adds up
            // to exactly earnedCoins: 30 coins over 50 ticks add 0 or 1 coin a tick.
            val startCoins = model.coins.get()
            // On the second run this is missionCoins, which the completion handler stored.
            val earnedCoins = model.earnedCoins.get()

            // Ticks begin after a 3200 ms delay and then come every coinsUpdateMilliseconds; take
            // ends the stream after tickCount, which fires the completion handler, and errors are
            // ignored.
            coinsAnimation = Observable.interval(3200, coinsUpdateMilliseconds.toLong(), TimeUnit.MILLISECONDS)
                .take(tickCount.toLong())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { tick ->
                        model.coins.set(startCoins + earnedCoins * (tick + 1) / tickCount)
                    },
                    { },
                    { uiActions.invoke {
                        if(model.missionCoins > 0 && !model.showMissionAnimation){
                            (it as EarnActivity).showGoldenAnimation()
                            model.earnedCoins.set(model.missionCoins)
                            model.showMissionAnimation = true
                            model.buttonEnabled.set(true)
                        }
                        else {
                            openMainActivity(it)
                        }
                    } })
        }
    }

    override fun createModel(): EarnModel = EarnModel()

    override fun onCleared() {
        coinsAnimation.dispose()
    }

    fun openMainActivity(activity: Activity) {
            val launcher = MainActivity.launcher
            val intent: Intent = IntentCustomizer<MainActivity.Params>(activity, launcher.contextClass)
                .setParam(MainActivity.Params())
            launcher.customizer.invoke(intent, activity)
            activity.startActivity(intent)
            // Finishing this activity keeps it off the back stack under MainActivity.
            activity.finish()
    }

}
