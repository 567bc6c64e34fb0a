// Stand-in for Firebase Auth's com.google.firebase.auth.AuthResult (not served): the result type of a sign-in or unlink
// Task; the app reads nothing from it.
package com.google.firebase.auth;

public interface AuthResult {
}
