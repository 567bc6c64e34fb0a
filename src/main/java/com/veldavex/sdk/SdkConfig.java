package com.veldavex.sdk;

/**
 * Holds the ids the SDK sends with every request. It must be initialised before any request is
 * made.
 */
public class SdkConfig {

    private static final SdkConfig instance = new SdkConfig();

    private String appId, pubId, userId;

    public static SdkConfig getInstance() {
        return instance;
    }

    /**
     * Replaces all three ids at once. Until this runs they are null, and UrlBuilder refuses to
     * build GET URLs.
     */
    public void init(String appId, String pubId, String userId) {
        this.appId = appId;
        this.pubId = pubId;
        this.userId = userId;
    }

    public String getAppId() {
        return appId;
    }

    public String getPubId() {
        return pubId;
    }

    public String getUserId() {
        return userId;
    }
}
