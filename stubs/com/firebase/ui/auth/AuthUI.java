// Stand-in for FirebaseUI Auth's com.firebase.ui.auth.AuthUI (not served), in the call form the app uses:
// createSignInIntentBuilder()...build() gives an Intent for the stand-in's KickoffActivity, which signs in and returns
// an IdpResponse as its result. SignInIntentBuilder.c(boolean) keeps the name the app calls; its flag goes with the
// intent like the other options.
package com.firebase.ui.auth;

import android.app.ActivityThread;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class AuthUI {

    static final String EXTRA_PROVIDERS = "providers";
    static final String EXTRA_THEME = "theme";

    private static AuthUI instance;

    private AuthUI() {
    }

    /**
     * No FirebaseApp is needed here; FirebaseUI's getInstance() uses the default FirebaseApp and
     * fails when none has been initialized.
     */
    public static synchronized AuthUI getInstance() {
        if (instance == null) instance = new AuthUI();
        return instance;
    }

    /**
     * Gives the platform's light DeviceDefault theme here; FirebaseUI's own getDefaultTheme()
     * returns its FirebaseUI style.
     */
    public static int getDefaultTheme() {
        return android.R.style.Theme_DeviceDefault_Light_NoActionBar;
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    public static class IdpConfig {
        final String providerId;
        final List<String> permissions;

        private IdpConfig(String providerId, List<String> permissions) {
            this.providerId = providerId;
            this.permissions = permissions;
        }

        public static class Builder {
            private final String providerId;
            private List<String> permissions = new ArrayList<>();

            public Builder(String providerId) {
                this.providerId = providerId;
            }

            public Builder setPermissions(List<String> permissions) {
                this.permissions = new ArrayList<>(permissions);
                return this;
            }

            public IdpConfig build() {
                return new IdpConfig(providerId, permissions);
            }
        }
    }

    public class SignInIntentBuilder {
        private final Intent intent = new Intent(ActivityThread.currentApplication(), KickoffActivity.class);

        private SignInIntentBuilder() {
            intent.putExtra(EXTRA_THEME, getDefaultTheme());
        }

        public SignInIntentBuilder setTheme(int theme) {
            intent.putExtra(EXTRA_THEME, theme);
            return this;
        }

        public SignInIntentBuilder setLogo(int logo) {
            intent.putExtra("logo", logo);
            return this;
        }

        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> providers) {
            ArrayList<String> ids = new ArrayList<>();
            for (IdpConfig provider : providers) {
                ids.add(provider.providerId);
                intent.putStringArrayListExtra("permissions:" + provider.providerId,
                        new ArrayList<>(provider.permissions));
            }
            intent.putStringArrayListExtra(EXTRA_PROVIDERS, ids);
            return this;
        }

        public SignInIntentBuilder setTosUrl(String tosUrl) {
            intent.putExtra("tos_url", tosUrl);
            return this;
        }

        public SignInIntentBuilder setIsSmartLockEnabled(boolean enabled) {
            intent.putExtra("smart_lock", enabled);
            return this;
        }

        public SignInIntentBuilder setAllowNewEmailAccounts(boolean allow) {
            intent.putExtra("allow_new_email_accounts", allow);
            return this;
        }

        public SignInIntentBuilder c(boolean flag) {
            intent.putExtra("c", flag);
            return this;
        }

        public Intent build() {
            return new Intent(intent);
        }
    }
}
