/*
 * Sends analytics events and screen views to Firebase Analytics and, when a tracker is present, to
 * the Analytics tracker. Tracker hits are tagged with the user id from UserIdHolder. When enabled
 * is false, nothing is sent and each call only writes a log line. The campaign screen view goes
 * only to the tracker.
 */
package com.weldavik.analytics

import android.os.Bundle
import logging.core.Logger
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.Event
import com.google.firebase.analytics.FirebaseAnalytics.Param

class AnalyticsManager constructor(private val tracker: Tracker?, private val firebaseAnalytics: FirebaseAnalytics, private val userIdHolder: UserIdHolder, private val enabled: Boolean) {

    init {
        // The user id is set once here and set again before each hit in sendEvent and
        // sendScreenView, so a user id that changes later still reaches the tracker.
        if (enabled) {
            tracker?.set("&uid", userIdHolder.userId)
        }
    }

    fun sendEvent(category: String, action: String, label: String? = null, value: Long? = null) {
        if (enabled) {
            val bundle = Bundle()
            bundle.putString("action", action)
            label?.let { bundle.putString("label", label) }
            value?.let { bundle.putLong(Param.VALUE, value) }
            // The Firebase event name is the category with spaces replaced by underscores, so
            // "Game Over" becomes "Game_Over". Action, label and value are sent as bundle
            // parameters, and label and value are added only when they are non-null.
            firebaseAnalytics.logEvent(category.replace(' ', '_'), bundle)

            tracker?.set("&uid", userIdHolder.userId)
            // The builder is reassigned after each optional setter, so label and value are added
            // only when they are present.
            var eventBuilder = HitBuilders.EventBuilder().setCategory(category).setAction(action)
            if (label != null) {
                eventBuilder = eventBuilder.setLabel(label)
            }
            if (value != null) {
                eventBuilder = eventBuilder.setValue(value)
            }
            tracker?.send(eventBuilder.build())
        } else {
            // When disabled, every field is logged, including null label or value.
            Logger.log("Event $category/$action/$label/$value")
        }
    }

    fun sendEvent(event: AnalyticsEvent) {
        // Unpacks the event into the parameter overload, so both entry points behave the same.
        sendEvent(event.category, event.action, event.label, event.value)
    }

    fun sendScreenView(screenName: String) {
        if (enabled) {
            val bundle = Bundle()
            bundle.putString(Param.ITEM_CATEGORY, "screen")
            bundle.putString(Param.ITEM_NAME, screenName)
            firebaseAnalytics.logEvent(Event.VIEW_ITEM, bundle)

            tracker?.set("&uid", userIdHolder.userId)
            tracker?.setScreenName(screenName)
            tracker?.send(HitBuilders.ScreenViewBuilder().build())
        } else {
            Logger.log("Screen $screenName")
        }
    }

    fun sendScreenViewWithCampaign(screenName: String, referrer: String) {
        if (enabled) {
            // The user id is not set here, so the hit uses whatever uid was last set.
            tracker?.setScreenName(screenName)
            // The campaign parameters are parsed from the referrer URL into the screen view hit.
            tracker?.send(HitBuilders.ScreenViewBuilder().setCampaignParamsFromUrl(referrer).build())
        } else {
            Logger.log("ScreenView with referrer $referrer")

        }
    }
}
