/*
 * Validates the email and redeems the chosen gift. redeemClick runs checkField and, only if it
 * passes, rewardRequest, which sends the email with the gift's vendor and value on the io
 * scheduler and handles the result on the main thread. Success starts CongratsActivity through
 * uiActions and finishes the screen, and failure goes to showError. init must run before any
 * request, or reading the lateinit gift throws. disposable holds at most one subscription, which
 * is disposed when a new request starts and in onCleared.
 */
package me.almelix.reward

import android.util.Patterns
import com.weldavik.analytics.AnalyticsManager
import com.weldavik.launcher.start
import com.weldavik.mvvm.Messages
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import io.reactivex.Single
import javax.inject.Inject
import me.almelix.R
import me.almelix.base.AlmeLixPresenter
import me.almelix.congrats.CongratsActivity
import me.almelix.data.GiftData
import me.almelix.networking.NetworkService
import me.almelix.networking.request.RewardRequest
import me.almelix.networking.response.RewardData

class RewardPresenter @Inject constructor(private val networkService: NetworkService,
                                          analyticsManager: AnalyticsManager,
                                          messages: Messages) : AlmeLixPresenter<RewardModel>(messages) {
    override fun createModel(): RewardModel {
        return RewardModel()
    }

    lateinit var gift: GiftData
    private var disposable: Disposable = Disposables.empty()

    init {
        // Sent once per presenter instance, so it is not sent again when the activity is only
        // recreated.
        analyticsManager.sendScreenView("Reward")
    }

    fun init(param: GiftData) {
        gift = param
    }

    fun rewardRequest() {
        // Email and gift are read when the request is built, so a retry sends whatever the field
        // holds at that moment.
        val request: Single<RewardData> = networkService
                .rewardRequest(RewardRequest(model.email.get(), gift.vendor, gift.value))
        showLoading()
        // A request still in flight is cancelled before the new one replaces it.
        disposable.dispose()
        disposable = request
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<RewardData> { uiActions({ start(CongratsActivity.launcher, it); it.finish() }) },
                        Consumer<Throwable> { showError(it) })
    }

    fun checkField(): Boolean {
        resetError()
        if (model.email.get() == null || model.email.get()!!.isEmpty()) {
            model.emailError.set(messages.getString(R.string.empty_field))
            return false
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(model.email.get()).matches()) {
            model.emailError.set(messages.getString(R.string.email_not_valid))
            return false
        }
        return true
    }

    private fun resetError() {
        model.emailError.set(null)
    }

    fun redeemClick() {
        if (checkField()) {
            rewardRequest()
        }
    }

    override fun onCleared() {
        disposable.dispose()
    }

    /***********
     * ErrorLoadingData
     */

    override fun retry(lastError: Class<out Throwable>) {
        // The type of lastError is ignored, so every retry repeats the reward request.
        rewardRequest()
    }
}
