// Stand-in for Google Analytics' com.google.android.gms.analytics.CampaignTrackingReceiver (not served): on an
// INSTALL_REFERRER broadcast it sends the referrer's campaign to Google Analytics as a hit ("&t" = "campaign", with
// "&referrer" and the utm_* parameters read from it).
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

public class CampaignTrackingReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent == null ? null : intent.getStringExtra("referrer");
        if (referrer == null || !"com.android.vending.INSTALL_REFERRER".equals(intent.getAction())) return;
        Map<String, String> hit = new HitBuilders.ScreenViewBuilder().setCampaignParamsFromUrl(referrer).build();
        hit.put("&t", "campaign");
        hit.put("&referrer", referrer);
        GoogleAnalytics.HITS.add(hit);
    }
}
