/*
 * Supplies the device identifiers and app version code that go with install callbacks. The Play
 * Services advertising ID is looked up by reflection at most once per instance, on the first call
 * to getAdvertisingIdType or getAdvertisingId, and kept in a field. When that lookup yields
 * nothing, the type reads "deviceid" and the value falls back to the Secure.ANDROID_ID setting.
 * Both getters read the same cached field, so the type and value they report always match.
 */
package com.dallero.advertiser.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.provider.Settings.Secure;

import com.dallero.advertiser.sdk.support.Logger;

import java.lang.reflect.Method;

public class AdvertisingIdProvider {

    private Context context;
    private String advertisingId;
    private boolean checked;
    private Logger logger;

    public AdvertisingIdProvider(Context context, Logger logger) {
        this.context = context;
        this.logger = logger;
    }

    /**
     * Returns null instead of throwing when the package lookup fails for any reason, so callers
     * must accept a null version code.
     */
    public Integer getVersionCode() {
        Integer versionCode = null;
        try {
            String packageName = context.getPackageName();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            // ignore
        }
        return versionCode;
    }

    public String getAdvertisingIdType() {
        fetchAdvertisingId();

        return advertisingId != null ? "gaid" : "deviceid";
    }

    public String getAdvertisingId() {
        fetchAdvertisingId();

        return advertisingId != null ? advertisingId : Secure.getString(context.getContentResolver(), Secure.ANDROID_ID);
    }

    /**
     * The checked flag is set before the lookup starts, so a failed or unavailable lookup is not
     * retried by this instance. Later calls keep the null ID and use the device-ID fallback. Any
     * reflection or Play Services failure ends here as a warning rather than reaching the caller.
     */
    private void fetchAdvertisingId() {
        if (!checked) {
            checked = true;
            try {
                Class<?> gpUtilClass = loadPlayServicesClass();
                Method isGooglePlayServicesAvailableMethod = gpUtilClass.getMethod("isGooglePlayServicesAvailable", Context.class);

                Object result = isGooglePlayServicesAvailableMethod.invoke(null, context);
                // Only an Integer result equal to 0 leads on to the ID lookup; any other value is
                // logged as unavailable.
                if (result instanceof Integer && ((Integer) result) == 0) {
                    Class<?> gpAdvertisingIdClientClass = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
                    Method getAdvertisingIdInfoMethod = gpAdvertisingIdClientClass.getMethod("getAdvertisingIdInfo", Context.class);

                    Object advertisingInfo = getAdvertisingIdInfoMethod.invoke(null, context);
                    if (advertisingInfo == null) {
                        logUnavailable("unable to retrieve advertisingInfo");
                    } else {
                        // getId is resolved on the runtime class of the returned info object,
                        // since the library types are not referenced at compile time.
                        Method getIdMethod = advertisingInfo.getClass().getMethod("getId");
                        advertisingId = (String) getIdMethod.invoke(advertisingInfo);
                    }
                } else {
                    logUnavailable("Google Play Services not availbale on device");
                }
            } catch (Exception e) {
                logger.logWarnWithThrowable("AdvertisingId not available: " + e.getMessage(), e);
            }
        }
    }

    /**
     * A missing Play Services library becomes an unchecked exception, which the catch in
     * fetchAdvertisingId turns into a warning.
     */
    private Class<?> loadPlayServicesClass() {
        try {
            return Class.forName("com.google.android.gms.common.GooglePlayServicesUtil");
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("Google Play Services library not found", e);
        }
    }

    private void logUnavailable(String reason) {
        logger.logWarn("AdvertisingId not available: " + reason);
    }

}
