/*
 * Wraps the Pollfish survey SDK as a survey-type AdService. init configures Pollfish in custom
 * mode on the activity's decor view, using the user id as the request id. A received survey hides
 * Pollfish's own UI and marks the service ready. open shows the panel and always reports it as
 * handled.
 */
package me.almelix.services.ads

import android.app.Activity
import android.util.Log
import android.view.ViewGroup
import com.weldavik.analytics.AnalyticsManager
import com.weldavik.core.TokenHolder
import com.pollfish.interfaces.PollfishClosedListener
import com.pollfish.interfaces.PollfishSurveyNotAvailableListener
import com.pollfish.interfaces.PollfishSurveyReceivedListener
import com.pollfish.main.PollFish

class
PollfishAdService(analyticsManager: AnalyticsManager, tokenHolder: TokenHolder) :
	AdService(analyticsManager, tokenHolder, "Pollfish", AdServiceType.SURVEY)
{
	override fun init(activity: Activity)
	{
		PollFish.initWith(  activity, PollFish.ParamsBuilder(AdConstants.POLLFISH_ACCOUNT_ID)
											.requestUUID(tokenHolder.userId)
											.userLayout(activity.window.decorView as ViewGroup)
											.customMode(true)
                                            .releaseMode(true)
											.pollfishSurveyNotAvailableListener  {
												Log.e("POLLFISH_ERROR", "Survey not avaible")}
											.pollfishSurveyReceivedListener
											{ isPollfishSurvey, surveyprice ->
												PollFish.hide()
												setReady(true)
											}
											.pollfishClosedListener {
												setReady(false)
												// Closing a survey clears the ready flag and runs
												// init again with the same activity, so each shown
												// survey is followed by a wait for the next one.
												init(activity)
											}
											.build())

	}

	override fun open(activity: Activity): Boolean
	{
		PollFish.show()
		return true
	}

}
