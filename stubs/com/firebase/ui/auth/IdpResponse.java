// Stand-in for FirebaseUI Auth's com.firebase.ui.auth.IdpResponse (not served): the result of the stand-in's sign-in
// screen (KickoffActivity), carried in its result Intent: the provider, the email, or an error code (10: no network).
// Google sign-in has no identity provider secret, so getIdpSecret() is null for this provider.
package com.firebase.ui.auth;

import android.content.Intent;

public class IdpResponse {

    private static final String EXTRA_PROVIDER = "idp_provider";
    private static final String EXTRA_EMAIL = "idp_email";
    private static final String EXTRA_SECRET = "idp_secret";
    private static final String EXTRA_ERROR_CODE = "idp_error_code";

    private final String providerType;
    private final String email;
    private final String secret;
    private final int errorCode;

    IdpResponse(String providerType, String email, String secret, int errorCode) {
        this.providerType = providerType;
        this.email = email;
        this.secret = secret;
        this.errorCode = errorCode;
    }

    /** The response a sign-in screen's result Intent carries, or null when it carries none (the user went back). */
    public static IdpResponse fromResultIntent(Intent resultIntent) {
        if (resultIntent == null || !resultIntent.hasExtra(EXTRA_ERROR_CODE)) return null;
        return new IdpResponse(resultIntent.getStringExtra(EXTRA_PROVIDER), resultIntent.getStringExtra(EXTRA_EMAIL),
                resultIntent.getStringExtra(EXTRA_SECRET), resultIntent.getIntExtra(EXTRA_ERROR_CODE, 0));
    }

    Intent toIntent() {
        return new Intent()
                .putExtra(EXTRA_PROVIDER, providerType)
                .putExtra(EXTRA_EMAIL, email)
                .putExtra(EXTRA_SECRET, secret)
                .putExtra(EXTRA_ERROR_CODE, errorCode);
    }

    public String getEmail() {
        return email;
    }

    public String getIdpSecret() {
        return secret;
    }

    /** 0 after a sign-in, 10 when there was no network. */
    public int getErrorCode() {
        return errorCode;
    }
}
