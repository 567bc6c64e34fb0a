/*
 * Connects the NativeX monetization SDK to the AdService base as an app-type ad source. init opens
 * a session only while the service is not ready. A successful session installs a reward listener
 * and fetches an ad for the Player_Generated_Event placement. That fetch's event callback sets the
 * ready flag when an ad is fetched, and clears it and fetches again after a dismissal or expiry.
 * open shows an ad only when the SDK reports one ready for that placement.
 */
package me.almelix.services.ads

import android.app.Activity
import android.util.Log
import timber.log.Timber
import com.weldavik.analytics.AnalyticsManager
import com.weldavik.core.TokenHolder
import com.nativex.monetization.MonetizationManager
import com.nativex.monetization.communication.RedeemRewardData
import com.nativex.monetization.enums.AdEvent
import com.nativex.monetization.enums.NativeXAdPlacement
import com.nativex.monetization.listeners.OnAdEventV2
import com.nativex.monetization.listeners.RewardListener
import com.nativex.monetization.listeners.SessionListener
import com.nativex.monetization.mraid.AdInfo

class
NativeXAdService(analyticsManager: AnalyticsManager, tokenHolder: TokenHolder) :
	AdService(analyticsManager, tokenHolder, "NativeX", AdServiceType.APP)
{

	private var rewardListener: RewardListener? = null
	private var sessionListener: SessionListener? = null

	override fun init(activity: Activity)
	{

		// ready.value!! throws if the flag holds null. Skipping when already ready avoids opening
		// a second session.
		if(!ready.value!!) {
			sessionListener = object : SessionListener {
				override fun createSessionCompleted(success: Boolean, isOfferCacheAvailable: Boolean, message: String?) {
					if(success) {
						println("Wahoo! Now I'm ready to show an ad.")
						nativeXFetch(activity)
					} else
						println("Oh no! Something isn't set up correctly - re-read the documentation or ask customer support for some help - https://selfservice.nativex.com/Help")
				}
			}
			MonetizationManager.createSession(activity.applicationContext, AdConstants.NATIVE_X_APP_ID, tokenHolder.userId, sessionListener)
		}
	}

	private fun nativeXFetch(activity: Activity)
	{
		// Logs each redeemed reward and sums the amounts as Ints, so rewards of 5 and 10 give a
		// total of 15.
		rewardListener = object : RewardListener {
			override fun onRedeem(redeemRewards: RedeemRewardData) {
				val allRewards = redeemRewards.rewards
				var totalRewardedAmount = 0;

				for(i in allRewards.indices) {
					var currentReward = allRewards[i]
					Log.d("Sample","Reward: rewardName:" + currentReward.rewardName + " rewardId:" + currentReward.rewardId +
							             " amount:" + currentReward.amount.toString())
					totalRewardedAmount += currentReward.amount.toInt()
				}
			}
		}

		MonetizationManager.setRewardListener(rewardListener)
		fetchAd(activity);
	}

	private fun fetchAd(activity: Activity)
	{
		MonetizationManager.fetchAd(activity, NativeXAdPlacement.Player_Generated_Event, object : OnAdEventV2 {
			override fun onEvent(adEvent: AdEvent?, adInfo: AdInfo, errorString: String?) {
				Timber.d("Placement: " + adInfo.placement + " " + adEvent + " " + errorString)
				// Null events are logged above and otherwise ignored.
				adEvent?.let {
					when (it) {
						AdEvent.ALREADY_FETCHED, AdEvent.FETCHED -> setReady(true)
						// Fetching again keeps a fresh ad loaded. ready stays false until the next
						// FETCHED or ALREADY_FETCHED event arrives.
						AdEvent.DISMISSED, AdEvent.EXPIRED -> { setReady(false); fetchAd(activity)}
						else -> {}
					}
				}
			}
		})
	}

	override fun open(activity: Activity): Boolean
	{
		var handled = false
		// When no ad is ready, nothing is shown and false is returned.
		if(MonetizationManager.isAdReady(NativeXAdPlacement.Player_Generated_Event))
		{
			MonetizationManager.showReadyAd(activity, NativeXAdPlacement.Player_Generated_Event, null)
			handled = true
		}
		return handled
	}
}
