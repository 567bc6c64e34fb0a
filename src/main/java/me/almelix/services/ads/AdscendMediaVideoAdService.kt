package me.almelix.services.ads

import android.app.Activity
import timber.log.Timber
import com.adscendmedia.sdk.AdscendVideo
import com.weldavik.analytics.AnalyticsManager
import com.weldavik.core.TokenHolder

class AdscendMediaVideoAdService(analyticsManager: AnalyticsManager, tokenHolder: TokenHolder) :
	AdService(analyticsManager, tokenHolder, "AdscendMedia", AdServiceType.VIDEO)
{
	// The reward is credited by the network's postback to the server; it is only logged here.
	private val listener = object : AdscendVideo.Listener
	{
		override fun onVideoCompleted(reward: Int)
		{
			Timber.d("ADSCEND_VIDEO_COMPLETED " + reward)
		}
	}

	// The SDK has no loading step: a video can be shown as soon as the service is initialised.
	override fun init(activity: Activity)
	{
		setReady(true)
	}

	override fun open(activity: Activity): Boolean
	{
		// userId is read on every open, so a user who logs in later is picked up.
		AdscendVideo.show(AdConstants.ADSCEND_MEDIA_PUBLISHER_ID, tokenHolder.userId, listener)
		// open always reports the video as shown, because no result from show is checked.
		return true
	}
}
