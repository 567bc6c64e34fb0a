/*
 * Adapts the Supersonic mediation SDK's offerwall as an app-type AdService. The agent from
 * SupersonicFactory is resumed on every init and paused in pause, so calls are expected to pair
 * with the activity lifecycle. Only while the service is not ready does init register an offerwall
 * listener, enable client-side credit callbacks and start offerwall initialization. The listener's
 * init success and failure callbacks then set the ready flag. open shows the offerwall without
 * checking that flag.
 */
package me.almelix.services.ads

import android.app.Activity
import timber.log.Timber
import com.weldavik.analytics.AnalyticsManager
import com.weldavik.core.TokenHolder
import com.supersonic.adapters.supersonicads.SupersonicConfig
import com.supersonic.mediationsdk.logger.SupersonicError
import com.supersonic.mediationsdk.sdk.OfferwallListener
import com.supersonic.mediationsdk.sdk.Supersonic
import com.supersonic.mediationsdk.sdk.SupersonicFactory

class SupersonicAdService(analyticsManager: AnalyticsManager, tokenHolder: TokenHolder) :
	AdService(analyticsManager, tokenHolder, "Supersonic", AdServiceType.APP)
{
	var mMediationAgent: Supersonic = SupersonicFactory.getInstance()


	override fun init(activity: Activity)
	{
		// Resumes the mediation agent with this activity on every call, matching the onPause call
		// in pause().
		mMediationAgent.onResume(activity)
		if(!ready.value!!)
		{
			mOfferwallListener = object : OfferwallListener {
				override fun onOfferwallInitSuccess() {
					setReady(true)
				}

				override fun onOfferwallInitFail(supersonicError: SupersonicError) {
					Timber.d("SUPERSONIC_ERROR " + supersonicError)
					setReady(false)
				}

				override fun onOfferwallOpened() {

				}

				override fun onOfferwallShowFail(supersonicError: SupersonicError) {

				}

				override fun onOfferwallAdCredited(credits: Int, totalCredits: Int, totalCreditsFlag: Boolean): Boolean {
					return false
				}

				override fun onGetOfferwallCreditsFail(supersonicError: SupersonicError) {

				}

				override fun onOfferwallClosed() {

				}
			}
			// The listener is set before initOfferwall runs, so the init success or failure
			// callback has a receiver.
			mMediationAgent.setOfferwallListener(mOfferwallListener)
			//enable client side callbacks for successful offer wall credits
			SupersonicConfig.getConfigObj().setClientSideCallbacks(true)
			initSupersonicOffer(activity)
		}
	}

	private var mOfferwallListener: OfferwallListener? = null

	private fun initSupersonicOffer(activity: Activity) {
		// Repeats the ready check from init, so the offerwall is only initialized while not ready.
		if(!ready.value!!)
			mMediationAgent.initOfferwall(activity, AdConstants.SUPERSONIC_APP_KEY, tokenHolder.userId)
		mMediationAgent.b(tokenHolder.userId)
	}

	override fun pause(activity: Activity) {
		mMediationAgent.onPause(activity)
	}

	override fun open(activity: Activity): Boolean
	{
		mMediationAgent.showOfferwall()
		return true
	}

}
