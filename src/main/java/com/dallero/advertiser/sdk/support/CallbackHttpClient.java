/*
 * Sends one HTTP GET per call and reports the outcome through the logger. It throws IOException on
 * any status other than 200, so CallbackRetrier counts that as a failed attempt. One shared
 * instance is created lazily by getInstance.
 */
package com.dallero.advertiser.sdk.support;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class CallbackHttpClient {

    private static CallbackHttpClient instance;
    private Logger logger;

    protected CallbackHttpClient(Logger logger) {
        this.logger = logger;
    }

    public static CallbackHttpClient getInstance(Logger logger) {
        // The logger passed on the first call is kept for the life of the process; loggers passed
        // later are ignored.
        if (instance == null) {
            instance = new CallbackHttpClient(logger);
        }
        return instance;
    }

    public void callUrl(String url) throws IOException {

        // A fresh client is built for each call, so no connection is reused between retries.
        HttpClient client = new DefaultHttpClient();
        try {
            HttpGet httpGet = new HttpGet(url);
            HttpResponse response = client.execute(httpGet);

            // Only 200 counts as success; any other status, including other 2xx codes, triggers a
            // retry.
            if (response.getStatusLine().getStatusCode() == 200) {
                logger.logInfo("Instal callback is successful");
            } else {
                String msg = "Instal callback is failed: " + response.getStatusLine().getReasonPhrase();
                logger.logWarn(msg);
                // thrown so that the retrier tries the callback again
                throw new IOException(msg);
            }
        } finally {
            // releases the response and the client's connections
            client.getConnectionManager().shutdown();
        }
    }
}
