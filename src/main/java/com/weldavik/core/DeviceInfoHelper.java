/*
 * Reads device facts from the Application held since construction: the locale country, the
 * standard time zone offset in hours, ANDROID_ID, an MD5 hex digest derived from that ID, the
 * advertising ID info and the default display size. Each getter queries the system on every call;
 * nothing is cached, and the only stored state is the Application.
 */
package com.weldavik.core;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.Display;
import android.view.WindowManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.GregorianCalendar;

public class DeviceInfoHelper {

    private Application application;
    private static final String PASS_KEY = "gtvfjyrfc";

    public DeviceInfoHelper(Application application) {
        this.application = application;
    }

    public String getDeviceCountry() {
        // On API 24 and later this takes the first locale in the locale list; older releases read
        // the single locale field.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? application.getResources().getConfiguration().getLocales().get(0).getCountry()
                : application.getResources().getConfiguration().locale.getCountry();
    }

    public String getDeviceTimezone() {
        // Uses the raw offset, which leaves out daylight saving, converts it to hours and rounds
        // half up: 19800000 ms gives 5.5 and returns "6", and -12600000 ms gives -3.5 and returns
        // "-3".
        return String.valueOf(Math.round(new GregorianCalendar().getTimeZone().getRawOffset() / (1000*60*60f)));
    }

    public String getDeviceId() {
        return Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Hashes ANDROID_ID with PASS_KEY appended, so the result stays the same for as long as the ID
     * does.
     */
    public String getPassword() {
        String androidId = getDeviceId();
        String saltedId = androidId + PASS_KEY;
        byte[] bytesOfMessage = new byte[0];
        try {
            bytesOfMessage = saltedId.getBytes("UTF-8");
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(bytesOfMessage);
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < digest.length; ++i) {
                // OR-ing in 0x100 forces three hex digits, so substring(1,3) keeps a zero-padded
                // pair: byte 0x0A becomes "10a" and then "0a". The 16-byte digest therefore yields
                // 32 characters.
                sb.append(Integer.toHexString((digest[i] & 0xFF) | 0x100).substring(1,3));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return saltedId;
    }

    public AdvertisingIdClient.Info getAdvertisingId()
            throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
        // Blocks while it contacts Google Play services, so callers are expected to run it off the
        // main thread.
        return AdvertisingIdClient.getAdvertisingIdInfo(application);
    }

    public String getCountry() {
        // Reads the older single locale field on every API level, unlike getDeviceCountry.
        return application.getResources().getConfiguration().locale.getCountry();
    }

    public int[] getScreenSize() {
        WindowManager windowManager = (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        android.graphics.Point size = new android.graphics.Point();
        display.getSize(size);
        int[] ret = new int[2];
        ret[0] = size.x;
        ret[1] = size.y;
        return ret;
    }
}
