/*
 * Runs the captcha reward flow. A button press disables the button, then waits for both the
 * caller's animation and a network captcha call chained into a coin refresh. On success the
 * activity closes with a slide transition. On failure the button is enabled again and the error is
 * shown. Retry runs the same request with an animation that is already complete, so only the
 * network path is awaited. The latest subscription is kept in disposable and disposed in
 * onCleared.
 */
package me.almelix.captcha

import android.databinding.ObservableBoolean
import android.databinding.ObservableLong
import com.weldavik.analytics.AnalyticsManager
import com.weldavik.mvvm.Messages
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.almelix.R
import me.almelix.base.AlmeLixPresenter
import me.almelix.earn.CollectBasePresenter
import me.almelix.networking.NetworkService
import me.almelix.services.CoinsService

class CaptchaPresenter @Inject constructor(
        private val analyticsManager: AnalyticsManager,
        private val networkService: NetworkService,
        private val coinsService: CoinsService,
        messages: Messages) : AlmeLixPresenter<CaptchaModel>(messages), CollectBasePresenter {

    /**
     * Delegates to the model's flag, so the view binds the same observable that captchaRequest
     * toggles.
     */
    override val buttonEnabled: ObservableBoolean
        get() = model.buttonEnabled

    /**
     * Always reports 1000, as a new ObservableLong on each read.
     */
    override val earnedCoins: ObservableLong
        get() = ObservableLong(1000)

    override fun createModel(): CaptchaModel {
        return CaptchaModel()
    }

    /**
     * Starts empty so onCleared can dispose even if no request ran; each captchaRequest overwrites
     * it with its newest subscription.
     */
    private var disposable: Disposable = Disposables.empty()

    override fun onCleared() {
        disposable.dispose()
    }


    /**
     * The screen view is logged once per presenter instance.
     */
    init {
        analyticsManager.sendScreenView("Captcha")

    }

    fun captchaRequest(animationCompletable: Completable) {

        analyticsManager.sendEvent("Captcha", "Captcha Button clicked", "Captcha Button clicked", 1)
        // The button stays disabled through the request and is enabled again only in the error
        // branch.
        model.buttonEnabled.set(false)

        // Converts the completion into a Single so it can be zipped; the value 1 is ignored by the
        // zip function, which keeps only the coin count.
        val minAnimationCompletable = animationCompletable.toSingleDefault(1)

        // waits for both the animation and the refreshed coin count
        disposable = Single.zip(minAnimationCompletable,
                networkService.captchaRequest().flatMap { coinsService.fetchCoins() },
                BiFunction<Int, Long, Long> { animationStatus, coins ->
                    coins
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ coins ->
                    analyticsManager.sendEvent("Coins gained", "join", "join", 1000L)
                    hideLoading()
                    // Runs against the current activity, setting the exit transition before
                    // finishing it.
                    uiActions { activity ->
                        activity.overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right)
                        activity.finish()
                    }
                }, { throwable ->
                    model.buttonEnabled.set(true)
                    showError(throwable)
                })
    }

    /**
     * Ignores the error type and passes an already-completed animation, so the zip waits only on
     * the captcha call and coin fetch.
     */
    override fun retry(lastError: Class<out Throwable>) {
        captchaRequest(Completable.complete())
    }

}
