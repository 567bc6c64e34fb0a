package me.almelix.services.ads

import android.app.Activity
import timber.log.Timber
import com.adcolony.sdk.AdColony
import com.weldavik.analytics.AnalyticsManager
import com.weldavik.core.TokenHolder

class AdColonyAdService(analyticsManager: AnalyticsManager, tokenHolder: TokenHolder) :
	AdService(analyticsManager, tokenHolder, "AdColony", AdServiceType.VIDEO)
{
	private val listener = object : AdColony.Listener
	{
		override fun onVideoReady(zoneId: String)
		{
			setReady(true)
		}

		// The reward is credited by the network's postback to the server; it is only logged here.
		override fun onReward(zoneId: String, amount: Int)
		{
			Timber.d("ADCOLONY_REWARD " + amount)
		}

		override fun onClosed(zoneId: String)
		{
			// A watched video is gone, so readiness drops and the next one is requested at once.
			setReady(false)
			// this is the listener object itself, so the callbacks for the next video also arrive
			// here.
			AdColony.requestVideo(AdConstants.ADCOLONY_ZONE_ID, this)
		}
	}

	override fun init(activity: Activity)
	{
		if(!ready.value!!)
		{
			AdColony.configure(activity.applicationContext, AdConstants.ADCOLONY_APP_ID)
			AdColony.requestVideo(AdConstants.ADCOLONY_ZONE_ID, listener)
		}
	}

	override fun open(activity: Activity): Boolean = AdColony.show(AdConstants.ADCOLONY_ZONE_ID)
}
