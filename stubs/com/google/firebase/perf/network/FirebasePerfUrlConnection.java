// Stand-in for Firebase Performance's com.google.firebase.perf.network.FirebasePerfUrlConnection (not served): no
// network tracing here, so instrument hands the connection back as it is.
package com.google.firebase.perf.network;

import java.net.URLConnection;

public class FirebasePerfUrlConnection {

    public static Object instrument(URLConnection connection) {
        return connection;
    }
}
