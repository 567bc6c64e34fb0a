/*
 * Turns an install-referrer broadcast into one HTTP callback. handleBroadcast ignores null
 * referrers and any action other than the Play Store install referrer. It takes the first
 * "callback_url=" parameter of the referrer, URL-decodes it, and appends the advertising ID, OS
 * level, app version, API key, analytic ID and SDK markers. The result goes to the retrier, which
 * blocks until the call succeeds or the attempts run out.
 */
package com.dallero.advertiser.sdk;

import android.os.Build;

import com.dallero.advertiser.sdk.support.CallbackRetrier;
import com.dallero.advertiser.sdk.support.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class ReferrerHandler {

    private AdvertisingIdProvider advertisingIdProvider;
    private AnalyticIdStore analyticIdStore;
    private Logger logger;
    private String apiKey;

    private CallbackRetrier retrier;

    public ReferrerHandler(String apiKey, Logger logger,
                           AnalyticIdStore analyticIdStore,
                           AdvertisingIdProvider advertisingIdProvider,
                           CallbackRetrier retrier) {

        this.apiKey = apiKey;
        this.logger = logger;
        this.analyticIdStore = analyticIdStore;
        this.advertisingIdProvider = advertisingIdProvider;
        this.retrier = retrier;
    }

    public void handleBroadcast(String action, String rawReferrer) {
        logger.logDebug("Received broadcast: " + action);

        if (action == null || !action.equals("com.android.vending.INSTALL_REFERRER")) {
            return;
        }

        logger.logDebug("rawReferrer: " + rawReferrer);
        if (rawReferrer == null) {
            return;
        }

        for (String pair : rawReferrer.split("&")) {
            if (pair.startsWith("callback_url=")) {
                {

                    String encodedCallback = pair.substring("callback_url=".length());

                    String callbackUrl = decodeUrl(encodedCallback);
                    String analyticId = analyticIdStore.getOrCreateId();

                    String separator = callbackUrl.endsWith("&") ? "" : "&";
                    // A null version code from getVersionCode is appended as the text null.
                    callbackUrl = callbackUrl.concat(separator)
                            .concat(advertisingIdProvider.getAdvertisingIdType() + "=" + advertisingIdProvider.getAdvertisingId())
                            .concat("&osid=" + Build.VERSION.SDK_INT)
                            .concat("&appversion=" + advertisingIdProvider.getVersionCode())
                            .concat("&apikey=" + apiKey)
                            .concat("&analyticid=" + analyticId)
                            .concat("&_sdkversion=1.3.5")
                            .concat("&track_system=instalsdk");

                    retrier.invokeWithRetry(callbackUrl);
                    // The retrier's result, the attempt count or -1, is not checked, so this line
                    // is logged after the retries end either way.
                    logger.logNotice("Url invoked: " + callbackUrl);
                    break;
                }
            }
        }
    }

    /**
     * URLDecoder also turns "+" into a space, and a malformed percent escape throws
     * IllegalArgumentException out of handleBroadcast.
     */
    private String decodeUrl(String encodedCallback) {
        try {
            return URLDecoder.decode(encodedCallback, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            logger.logException(e);
            throw new RuntimeException(e.getMessage(), e);
        }
    }

}
