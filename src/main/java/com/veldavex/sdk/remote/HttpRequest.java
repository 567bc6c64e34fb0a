/*
 * Base for the SDK's request classes. It remembers the latest AsyncTask so that task can be
 * cancelled, and it offers a blocking GET helper that subclasses call from their background
 * threads.
 */
package com.veldavex.sdk.remote;

import android.os.AsyncTask;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.veldavex.sdk.utils.Logger;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpRequest {

    protected AsyncTask task;

    /**
     * Cancels the task of the latest fetch, so its callback is not called.
     */
    public void cancel() {
        if (task != null && !task.isCancelled()) {
            // Passing true also interrupts a download that is in progress.
            task.cancel(true);
        }
    }

    protected static String download(String requestUrl) throws Exception {

        URL url = new URL(requestUrl);

        // The connection is wrapped for Firebase Performance monitoring before the request is
        // sent.
        HttpURLConnection con = (HttpURLConnection)FirebasePerfUrlConnection.instrument(url.openConnection());
        try {
            // optional default is GET
            con.setRequestMethod("GET");

            // Reading the response code sends the request, so an unreachable host or a timeout can
            // surface here as UnknownHostException or SocketTimeoutException.
            Logger.debug("Response Code : " + con.getResponseCode());

            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(con.getInputStream()));

            String inputLine;
            StringBuffer response = new StringBuffer();

            // readLine drops line breaks, so a body with the lines "a" and "b" is returned as
            // "ab".
            while ((inputLine = bufferedReader.readLine()) != null) {
                response.append(inputLine);
            }

            bufferedReader.close();
            Logger.debug(response.toString());

            return response.toString();
        } finally {
            // Disconnecting also closes the stream when reading fails partway through.
            con.disconnect();
        }
    }
}
