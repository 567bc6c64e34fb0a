/*
 * Runs when an offer notification is tapped: on the IntentService worker thread it logs a click
 * event and a click in the offer stats, then starts the offer's own Intent. A null Intent is
 * ignored. Its launcher reads back the TrackingPushParams that NotificationSender set through the
 * same launcher.
 */
package me.almelix.push

import android.app.IntentService
import android.content.Intent

import com.weldavik.launcher.ContextLauncher
import com.weldavik.launcher.getParam

import me.almelix.injection.component

class TrackingPushService : IntentService("TrackingPushService") {
    override fun onHandleIntent(intent: Intent?) {
        if (intent != null) {
            val params = launcher.getParam(intent)
            with(component) {
                analyticsManager().sendEvent("PUSH", params.eventAction, "click", if (applicationState().isRunning) 1 else 0)
                offerStatsService().trackClick(params.offer.service, params.offer.id, params.offer.currencyCount)
            }
            params.offer.intent.also(::startActivity)
        }
    }

    companion object {

        val launcher = ContextLauncher<TrackingPushParams, TrackingPushService>(TrackingPushService::class.java) { }
    }

}
