// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseUser (not served): the signed-in user of the
// FirebaseAuth stand-in, with its uid, linked providers and email. getIdToken answers an ID token made from the uid
// and the time it was issued; a new one is made when forced or when there is none yet.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class FirebaseUser {

    private final FirebaseAuth auth;
    private final String uid;
    private final Set<String> providers;
    private String email;
    private String idToken;

    FirebaseUser(FirebaseAuth auth, String uid, String email, Set<String> providers) {
        this.auth = auth;
        this.uid = uid;
        this.email = email;
        this.providers = new LinkedHashSet<>(providers);
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    /** The providers linked to this user ("google.com"); empty for an anonymous user. */
    public synchronized List<String> getProviders() {
        return new ArrayList<>(providers);
    }

    /**
     * Kept under the name the app calls; the app only logs it: the user's email, or the uid when there is none.
     */
    public String h() {
        return email != null ? email : uid;
    }

    public synchronized Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        // Here the token is only the Base64 claims, unsigned and never renewed. The real SDK
        // answers a signed JWT and renews it when it is near expiry.
        if (forceRefresh || idToken == null) {
            String claims = "{\"user_id\":\"" + uid + "\",\"iat\":" + System.currentTimeMillis() / 1000 + "}";
            idToken = Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8),
                    Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        }
        return Tasks.forResult(new GetTokenResult(idToken));
    }

    public Task<AuthResult> unlink(String provider) {
        synchronized (this) {
            if (!providers.remove(provider)) {
                return Tasks.forException(new IllegalStateException("The user has no " + provider + " provider."));
            }
            if (providers.isEmpty()) email = null;
        }
        auth.save(this);
        return Tasks.forResult(new AuthResult() {});
    }

    void link(String provider, String newEmail) {
        synchronized (this) {
            providers.add(provider);
            email = newEmail;
        }
        auth.save(this);
    }
}
