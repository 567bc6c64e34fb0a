package me.almelix.services.ads

import android.app.Activity
import timber.log.Timber
import com.weldavik.analytics.AnalyticsManager
import com.weldavik.core.TokenHolder
import com.supersonic.adapters.supersonicads.SupersonicConfig
import com.supersonic.c.c.g
import com.supersonic.c.e.k
import com.supersonic.c.e.p
import com.supersonic.c.e.q

class SupersonicAdService(analyticsManager: AnalyticsManager, tokenHolder: TokenHolder) :
	AdService(analyticsManager, tokenHolder, "Supersonic", AdServiceType.APP)
{
	var mMediationAgent: p = q.a()


	override fun init(activity: Activity)
	{
		// Resumes the mediation agent with this activity on every call, matching the onPause call
		// in pause().
		mMediationAgent.onResume(activity)
		// Skipped once the offerwall has initialised, so repeat calls don't re-register listeners.
		if(!ready.value!!)
		{
			mOfferwallListener = object : k {
				override fun onOfferwallInitSuccess() {
					setReady(true)
				}

				override fun onOfferwallInitFail(supersonicError: g) {
					Timber.d("SUPERSONIC_ERROR " + supersonicError)
					setReady(false)
				}

				override fun onOfferwallOpened() {

				}

				override fun onOfferwallShowFail(supersonicError: g) {

				}

				override fun onOfferwallAdCredited(i: Int, i1: Int, b: Boolean): Boolean {
					return false
				}

				override fun onGetOfferwallCreditsFail(supersonicError: g) {

				}

				override fun onOfferwallClosed() {

				}
			}
			// The listener is registered before initOfferwall so the init success or failure
			// callback is not missed.
			mMediationAgent.setOfferwallListener(mOfferwallListener)
			//enable client side callbacks for successful offer wall credits
			SupersonicConfig.getConfigObj().setClientSideCallbacks(true)
			initSupersonicOffer(activity)
		}
	}

	private var mOfferwallListener: k? = null

	private fun initSupersonicOffer(activity: Activity) {
		// Initialisation is guarded again here, but the user id below is set on every call.
		if(!ready.value!!)
			mMediationAgent.initOfferwall(activity, AdConstants.SUPERSONIC_APP_KEY, tokenHolder.userId)
		mMediationAgent.b(tokenHolder.userId)
	}

	override fun pause(activity: Activity) {
		mMediationAgent.onPause(activity)
	}

	override fun open(activity: Activity): Boolean
	{
		// Always reports handled; show failures arrive only in onOfferwallShowFail, which does
		// nothing.
		mMediationAgent.showOfferwall()
		return true
	}

}
