/*
 * Holds one conversion report, the offer id with the app, publisher and publisher-user ids, set
 * once in the constructor and only read afterwards through the getters.
 */
package com.veldavex.sdk.models;

public class ConversionParams {
    private long offerId;
    private String appId, pubId, pubUserId;

    public ConversionParams(long offerId, String appId, String pubId, String pubUserId) {
        this.offerId = offerId;
        this.appId = appId;
        this.pubId = pubId;
        this.pubUserId = pubUserId;
    }

    public long getOfferId() {
        return offerId;
    }

    public String getAppId() {
        return appId;
    }

    public String getPubId() {
        return pubId;
    }

    public String getPubUserId() {
        return pubUserId;
    }

    /**
     * Every conversion is sent with the same event name.
     */
    public String getEventName() {
        return "conversion";
    }
}
