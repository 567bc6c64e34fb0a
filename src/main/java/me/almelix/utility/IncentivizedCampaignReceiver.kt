/*
 * Receives the install-referrer broadcast and first passes it to the Google Analytics campaign
 * receiver. It then forwards a copy of the intent to IncentivizedCampaignService, which does the
 * network work.
 */
package me.almelix.utility

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import timber.log.Timber
import com.google.android.gms.analytics.CampaignTrackingReceiver

class IncentivizedCampaignReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        Timber.d("onReceive ${intent?.action} ${intent?.getStringExtra("referrer")}")

        CampaignTrackingReceiver().onReceive(context, intent)

        // Action, data and extras are copied so the service reads the same action and referrer
        // extra.
        val serviceIntent = Intent(context, IncentivizedCampaignService::class.java)
        serviceIntent.action = intent?.action
        serviceIntent.data = intent?.data
        serviceIntent.putExtras(intent?.extras)
        context.startService(serviceIntent)
    }
}
