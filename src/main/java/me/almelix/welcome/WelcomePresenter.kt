/*
 * Loads one app-or-survey offer off the main thread, fills the screen model with its texts, and
 * reports analytics and stats, then lets the user open the offer or leave. loadOffer is the entry
 * point and retry reruns it. Each run replaces the previous subscription, so only the latest
 * result reaches the model. openApp depends on the offer that a successful load stored.
 */
package me.almelix.welcome

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import com.weldavik.analytics.AnalyticsManager
import com.weldavik.mvvm.Messages

import me.almelix.R
import me.almelix.base.AlmeLixPresenter
import me.almelix.services.offers.DirectOffer
import me.almelix.services.offers.OfferService
import me.almelix.services.offers.OfferStatsService

class WelcomePresenter @Inject constructor(private val analyticsManager: AnalyticsManager,
                                           private val offerService: OfferService,
                                           private val offerStatsService: OfferStatsService,
                                           messages: Messages) :
	AlmeLixPresenter<WelcomeModel>(messages) {
	
	override fun createModel() = WelcomeModel()
	
	// subscription of the current offer load, disposed when the presenter is cleared
	private var loadDisposable: Disposable = Disposables.empty()
	
	override fun onFirstCreation() {
		analyticsManager.sendScreenView("Welcome")
	}
	
	override fun onCleared() {
		loadDisposable.dispose()
	}
	
	override fun retry(lastError: Class<out Throwable>) {
		loadOffer()
	}
	
	fun loadOffer() {
		showLoading()
		// Dispose first so a slower earlier load cannot overwrite the model after a retry.
		loadDisposable.dispose()
		loadDisposable = offerService.loadAppOrSurvey()
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe({ optionalOffer ->
				optionalOffer.orNull()?.let { offer ->
					analyticsManager.sendEvent(offer.toEvent("Welcome loaded"))
					offerStatsService.trackImpression(offer.service, offer.id, offer.currencyCount)
					model.offer.set(offer)
					// APP offers show their own title and description, while every other type gets
					// fixed survey strings.
					if (offer.type == DirectOffer.Type.APP) {
						model.title.set(offer.title)
						model.description.set(offer.description)
						model.callToAction.set(messages.getString(R.string.install_now))
					} else {
						model.title.set(messages.getString(R.string.answer_survey))
						model.description.set(messages.getString(R.string.and_gain_coins))
						model.callToAction.set(messages.getString(R.string.start_now))
					}
					hideLoading()
					uiActions {
						(it as WelcomeActivity).startGiftAnimation()
					}
				} ?: close()
			}, { e ->
				showError(e)
			})
	}
	
	fun openApp() {
		// The cast throws if no load has stored an offer yet.
		val offer = model.offer.get() as DirectOffer
		uiActions { activity ->
			analyticsManager.sendEvent(offer.toEvent("Welcome clicked"))
			offerStatsService.trackClick(offer.service, offer.id, offer.currencyCount)
			activity.startActivity(offer.intent)
			// Finishing after the launch removes this screen once the offer's intent is started.
			activity.finish()
		}
	}
	
	/**
	 * Also reached when a load returns an empty result.
	 */
	fun close() {
		uiActions { it.finish() }
	}
}
