package me.almelix.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.analytics.CampaignTrackingReceiver

/**
 * Receives com.android.vending.INSTALL_REFERRER: keeps the referrer for the splash screen's
 * campaign screen view and hands the broadcast on to Google Analytics.
 */
class AlmelixCampaignTrackingReceiver : BroadcastReceiver() {

    companion object {
        /**
         * Held in memory only. It is lost when the process dies, so a later process sees null.
         */
        private var referrer: String? = null

        /**
         * The last referrer received in this process, or null when none arrived.
         */
        @JvmStatic
        fun getReferrer(): String? = referrer
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // A broadcast without a referrer extra keeps the previous value.
        intent?.getStringExtra("referrer")?.let { referrer = it }

        // Forwarded even without a referrer, so analytics sees every broadcast.
        CampaignTrackingReceiver().onReceive(context, intent)
    }
}
