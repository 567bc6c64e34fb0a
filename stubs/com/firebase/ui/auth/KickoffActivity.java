// Stand-in for FirebaseUI Auth's sign-in screen (not served), which the Intent from AuthUI's SignInIntentBuilder opens.
// It shows nothing: with "google.com" among the providers it signs in with the device's first Google account
// (AccountManager, type "com.google"): the FirebaseAuth stand-in's current user gets the Google provider and the
// account's email, and the screen finishes with RESULT_OK and an IdpResponse. Without a network it finishes with
// RESULT_CANCELED and error code 10; without a Google account (or provider) it finishes with RESULT_CANCELED and no
// response, as when the user goes back. Declare it in the manifest.
package com.firebase.ui.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.google.firebase.auth.FirebaseAuth;

import java.util.List;

public class KickoffActivity extends Activity {

    private static final int NO_NETWORK = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(getIntent().getIntExtra(AuthUI.EXTRA_THEME, AuthUI.getDefaultTheme()));
        super.onCreate(savedInstanceState);

        List<String> providers = getIntent().getStringArrayListExtra(AuthUI.EXTRA_PROVIDERS);
        NetworkInfo network = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");

        if (network == null || !network.isConnected()) {
            setResult(RESULT_CANCELED, new IdpResponse(null, null, null, NO_NETWORK).toIntent());
        } else if (providers != null && providers.contains("google.com") && accounts.length > 0) {
            String email = accounts[0].name;
            FirebaseAuth.getInstance().linkGoogleAccount(email);
            setResult(RESULT_OK, new IdpResponse("google.com", email, null, 0).toIntent());
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
