package me.almelix.welcome;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** A device with Google Play services, which gives the app an advertising id (Robolectric's device has none). */
@Implements(AdvertisingIdClient.class)
public class ShadowAdvertisingIdClient {
    @Implementation
    public static AdvertisingIdClient.Info getAdvertisingIdInfo(Context context) {
        // Limit-ad-tracking is off; "gaid-1" is what WelcomeActivityTest expects as device_id in
        // the offer query.
        return new AdvertisingIdClient.Info("gaid-1", false);
    }
}
