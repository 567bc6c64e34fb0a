/*
 * Reads values from the application's manifest meta-data bundle through the PackageManager.
 * Lookups return false or null when the bundle, the key or the value is missing. Any exception is
 * logged as an error through the given logger instead of being thrown.
 */
package com.dallero.advertiser.sdk.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class MetaDataReader {

    public static boolean getBooleanMetaData(Context context, String key, Logger logger) {
        try {
            Bundle bundle = getMetaData(context);
            if (bundle != null) {
                Object o = bundle.get(key);

                if (o != null) {
                    // A non-Boolean value is parsed from its text, so "true" in any letter case
                    // gives true and anything else, such as "yes" or 1, gives false.
                    if (o instanceof Boolean) {
                        return ((Boolean) o).booleanValue();
                    } else {
                        return Boolean.parseBoolean(o.toString());
                    }
                }
            }
        } catch (Exception e) {
            logLoadFailure(key, logger, e);
        }
        return false;
    }

    public static String getStringMetaData(Context context, String key, Logger logger) {
        try {
            Bundle bundle = getMetaData(context);
            if (bundle != null) {
                // Bundle.getString returns null for a value stored with another type, so a numeric
                // meta-data entry reads as missing here.
                Object o = bundle.getString(key);
                if (o != null) {
                    return o.toString();
                }
            }
        } catch (Exception e) {
            logLoadFailure(key, logger, e);
        }
        return null;
    }

    private static void logLoadFailure(String key, Logger logger, Exception e) {
        logger.logErrorWithThrowable("Failed to load " + key + " from meta-data: " + e.getMessage(), e);
    }

    /**
     * A null metaData field, meaning the manifest declares no meta-data, is handled by the
     * callers' null checks.
     */
    private static Bundle getMetaData(Context context) throws PackageManager.NameNotFoundException {
        ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        return ai.metaData;
    }

    /**
     * Returns null when the key is absent, which CampaignService treats as a configuration error.
     */
    public static String getApiKey(Context context, Logger logger) {
        return getStringMetaData(context, "instal_api_key", logger);
    }
}
