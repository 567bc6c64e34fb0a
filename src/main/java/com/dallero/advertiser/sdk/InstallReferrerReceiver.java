/*
 * Entry point for the install-referrer broadcast. It forwards the broadcast's action, data and
 * extras to CampaignService, where the slow callback work runs. It then calls the optional
 * delegate receiver with the original intent, whether or not the service could be started.
 */
package com.dallero.advertiser.sdk;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.dallero.advertiser.sdk.support.Logger;
import com.dallero.advertiser.sdk.support.ReleaseLogger;

public class InstallReferrerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger logger = ReleaseLogger.getLogger(context, InstallReferrerReceiver.class.getName(), intent);

        Intent service = new Intent(context, CampaignService.class);
        service.setAction(intent.getAction());
        service.setData(intent.getData());
        service.putExtras(intent.getExtras());
        // startService returns null when no matching service is declared, and that is the only
        // case reported here.
        ComponentName cn = context.startService(service);
        if (cn == null) {
            logger.logError("Service " + CampaignService.class.getName() + " not definied in manifest. " +
                    "Please add tag <service android:name=\"com.dallero.advertiser.sdk.CampaignService\" android:exported=\"false\"/> " +
                    "inside application tag in AndroidManifest.xml");
        }

        DelegateReceiverInvoker invoker = new DelegateReceiverInvoker(context, intent, logger);
        invoker.invoke();
    }

}
