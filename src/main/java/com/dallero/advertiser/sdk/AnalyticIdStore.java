/*
 * Keeps one random UUID per installation in the app's default shared preferences. The first
 * getOrCreateId call creates it, and every later call returns the stored value until app data is
 * cleared.
 */
package com.dallero.advertiser.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.UUID;

public class AnalyticIdStore {

    private static final String INSTALL_ANALYTIC_ID_KEY = "INSTALL_ANALYTIC_ID";

    private Context context;

    public AnalyticIdStore(Context context) {
        this.context = context;
    }

    private static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public String getOrCreateId() {

        SharedPreferences preferences = getPreferences(context);

        String id = preferences.getString(INSTALL_ANALYTIC_ID_KEY, null);
        // commit writes the new ID synchronously, so it is stored before it is returned and sent.
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(INSTALL_ANALYTIC_ID_KEY, id).commit();
        }

        return id;
    }

}
