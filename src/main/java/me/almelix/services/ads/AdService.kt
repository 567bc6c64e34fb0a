package me.almelix.services.ads

import android.app.Activity
import com.jakewharton.rxrelay2.BehaviorRelay
import com.weldavik.analytics.AnalyticsManager
import com.weldavik.core.TokenHolder

/**
 * One ad network shown as a crate or opened at random. ready holds whether the network has
 * something to show; it starts false and each subclass sets it from its SDK's callbacks.
 */
abstract class AdService(private val analyticsManager: AnalyticsManager, protected val tokenHolder: TokenHolder,
                         val name: String, val type: AdServiceType)
{
	/**
	 * BehaviorRelay replays its latest value to every new subscriber, so a crate that subscribes
	 * late still sees the current readiness. A relay never terminates, so no error can end the
	 * stream.
	 */
	val ready: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

	internal fun setReady(ready: Boolean)
	{
		this.ready.accept(ready)
	}

	abstract fun init(activity: Activity)

	/**
	 * Shows the network's ad, offer wall or survey; false when nothing was shown.
	 */
	abstract fun open(activity: Activity): Boolean

	/**
	 * Does nothing unless a subclass overrides it.
	 */
	open fun pause(activity: Activity)
	{
	}

	/**
	 * random tells a pick by ServicesManager.openRandomService from a tap on this service's crate.
	 */
	fun clicked(activity: Activity, random: Boolean): Boolean
	{
		// The event is sent before open, so a click is logged even when open shows nothing and
		// returns false.
		analyticsManager.sendEvent("Ad service clicked", name, if (random) "random" else "crate")
		return open(activity)
	}
}
