/*
 * Background worker started by IncentivizedCampaignReceiver. It builds the advertiser SDK helpers
 * for the logger, api key, analytic id and advertising id. It then passes the intent's action and
 * referrer to the injected IncentivizedCampaignManager. IntentService handles each intent on a
 * worker thread, one at a time.
 */
package me.almelix.utility

import android.app.IntentService
import android.content.Intent
import com.dallero.advertiser.sdk.AdvertisingIdProvider
import com.dallero.advertiser.sdk.AnalyticIdStore
import com.dallero.advertiser.sdk.InstallReferrerReceiver
import com.dallero.advertiser.sdk.support.MetaDataReader
import com.dallero.advertiser.sdk.support.ReleaseLogger
import me.almelix.injection.getComponent

class IncentivizedCampaignService : IntentService("IncentivizedCampaignService") {
    override fun onHandleIntent(intent: Intent?) {
        val logger = ReleaseLogger.getLogger(this, InstallReferrerReceiver::class.java.name, intent)
        // A null apiKey is handled later by sendIntent, which then only logs an error.
        val apiKey = MetaDataReader.getApiKey(this, logger)
        val instalAnalyticIdHelper = AnalyticIdStore(this)
        val androidIdRetriever = AdvertisingIdProvider(this, logger)

        val campaignsManager = getComponent(this).incentivizedCampaignManager()
        val action = intent?.action
        val referrer = intent?.getStringExtra("referrer")
        campaignsManager.sendIntent(action, referrer, apiKey, logger, instalAnalyticIdHelper, androidIdRetriever)
    }
}
