/*
 * Does the install-referrer work that InstallReferrerReceiver hands off, on the IntentService
 * worker thread, so the blocking HTTP calls and retry sleeps stay off the main thread. It reads
 * the API key from manifest meta-data and wires an ID store, ID provider and retrier into a
 * ReferrerHandler. It then passes that handler the intent's action and its "referrer" extra.
 */
package com.dallero.advertiser.sdk;

import android.app.IntentService;
import android.content.Intent;

import com.dallero.advertiser.sdk.support.CallbackRetrier;
import com.dallero.advertiser.sdk.support.Logger;
import com.dallero.advertiser.sdk.support.MetaDataReader;
import com.dallero.advertiser.sdk.support.ReleaseLogger;

public class CampaignService extends IntentService {

    public CampaignService() {
        super(CampaignService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The receiver's class name is used as the tag, so both components log under the same tag.
        Logger logger = ReleaseLogger.getLogger(this, InstallReferrerReceiver.class.getName(), intent);

        String apiKey = MetaDataReader.getApiKey(this, logger);
        // Without the API key no callback is made at all; only an error is logged.
        if (apiKey != null) {
            String action = intent.getAction();
            String rawReferrer = intent.getStringExtra("referrer");

            CallbackRetrier retrier = new CallbackRetrier(logger);
            AnalyticIdStore analyticIdStore = new AnalyticIdStore(this);
            AdvertisingIdProvider advertisingIdProvider = new AdvertisingIdProvider(this, logger);

            ReferrerHandler referrerHandler = new ReferrerHandler(apiKey, logger, analyticIdStore, advertisingIdProvider, retrier);
            referrerHandler.handleBroadcast(action, rawReferrer);
        } else {
            logger.logError("Api key not found in AndroidManifest.xml");
        }


    }
}
