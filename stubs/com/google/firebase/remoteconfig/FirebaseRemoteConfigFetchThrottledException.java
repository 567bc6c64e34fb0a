// Stand-in for Firebase Remote Config's com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
// (not served): the error of a fetch refused for being too frequent. The FirebaseRemoteConfig stand-in has no fetch
// limit, so it never fails a fetch with it; the app checks for it by type.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigFetchThrottledException extends Exception {
}
