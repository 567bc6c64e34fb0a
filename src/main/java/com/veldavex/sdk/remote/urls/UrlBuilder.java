package com.veldavex.sdk.remote.urls;

import android.text.TextUtils;

import com.veldavex.sdk.SdkConfig;
import com.veldavex.sdk.errors.ErrorFactory;
import com.veldavex.sdk.exception.ErrorLevel;
import com.veldavex.sdk.exception.OTException;
import com.veldavex.sdk.models.enums.WallType;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

/**
 * Builds the SDK's request URLs on the base URL. The GET URLs carry the ids from SdkConfig and
 * throw OTException 1001 until SdkConfig is initialised.
 */
public class UrlBuilder {

    /**
     * The system property veldavex.baseUrl, when set, replaces the base URL.
     */
    private static String baseUrl() {
        // The property is read on every call, so a change affects later URLs. An override must end
        // with "/", because the paths are appended without one.
        return System.getProperty("veldavex.baseUrl", "https://api.veldavex.example/");
    }

    public static String getOffersUrl() throws OTException {
        return baseUrl() + "offers?" + idsQuery();
    }

    /**
     * testMode asks the server for test offers.
     */
    public static String getOfferWallUrl(boolean testMode) throws OTException {
        // test=1 goes after the ids, for example
        // "wall/offers?app_id=a&pub_id=p&pub_user_id=u&test=1".
        return baseUrl() + "wall/offers?" + idsQuery() + (testMode ? "&test=1" : "");
    }

    public static String getNonIncentWallUrl() throws OTException {
        return baseUrl() + "wall/non_incent?" + idsQuery();
    }

    public static String getSurveysUrl(String token) throws OTException {
        return baseUrl() + "surveys?" + idsQuery() + "&token=" + encode(token);
    }

    /**
     * url may be absolute or relative to the base URL, for example "feed/videos.json".
     */
    public static String getJsonFeedUrl(String url, WallType type) throws OTException {
        // Any url starting with "http", https included, counts as absolute. A url that already has
        // a query gets the ids after "&", for example "feed/v.json?x=1&app_id=...". wall_type is
        // the lower-case name, for example "offer_wall".
        String feedUrl = url.startsWith("http") ? url : baseUrl() + url;
        return feedUrl + (feedUrl.contains("?") ? "&" : "?") + idsQuery()
                + "&wall_type=" + type.name().toLowerCase(Locale.US);
    }

    /**
     * Conversions are posted with their ids in the form.
     */
    public static String getConversionUrl() {
        return baseUrl() + "conversion";
    }

    /**
     * Tickets are posted with their ids in the form.
     */
    public static String getTicketUrl() {
        return baseUrl() + "ticket";
    }

    private static String idsQuery() throws OTException {
        SdkConfig config = SdkConfig.getInstance();
        // Only appId is checked; a null pubId or userId is sent as an empty value.
        if (TextUtils.isEmpty(config.getAppId())) {
            throw ErrorFactory.create(1001, "The SDK is not initialised, call SdkConfig.init first.", ErrorLevel.ERROR);
        }
        return "app_id=" + encode(config.getAppId())
                + "&pub_id=" + encode(config.getPubId())
                + "&pub_user_id=" + encode(config.getUserId());
    }

    private static String encode(String value) {
        try {
            return value == null ? "" : URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // The Java platform always supports UTF-8, so this branch is not expected to run.
            throw new RuntimeException(e);
        }
    }
}
