/*
 * Fetches a JSON feed for a given wall type and hands back the raw body as a string, without
 * parsing it. fetch resolves the feed URL through UrlBuilder, records the wall type, and starts a
 * RawJsonTask that downloads on a background thread. Every failure is collapsed into the string
 * "error", which deliver sends to onError instead of onSuccess. Unlike the other request classes,
 * this one does not extend HttpRequest, so its tasks can be cancelled only through the task that
 * fetch returns.
 */
package com.veldavex.sdk.remote;

import android.os.AsyncTask;
import android.util.Log;

import com.veldavex.sdk.exception.OTException;
import com.veldavex.sdk.models.enums.WallType;
import com.veldavex.sdk.remote.urls.UrlBuilder;
import com.veldavex.sdk.sdk.ErrorReporter;
import com.veldavex.sdk.utils.Logger;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

public class RawJsonRequest {

    private WallType activeType;
    public RawJsonRequest()
    {

    }
    /**
     * This overload discards the outcome through empty callbacks. An OTException from building the
     * URL is only printed, so nothing reaches the caller.
     */
    public void fetch(String url,final WallType nonIncentType) {
        activeType = nonIncentType;
        try {
            fetch(new RawJsonCallback() {
                @Override
                public void onSuccess(String wallBody) {
                }

                @Override
                public void onError(String error) {
                }
            },url,nonIncentType);
        } catch (OTException e) {
            e.printStackTrace();
        }
    }

    public RawJsonTask fetch(final RawJsonCallback callback, String url,WallType nonIncentType) throws OTException {
        String feedUrl = UrlBuilder.getJsonFeedUrl(url, nonIncentType);
        // Each task keeps the wall type of its own fetch for its parse-error report.
        activeType = nonIncentType;
        RawJsonTask task = new RawJsonTask(callback);
        task.execute(feedUrl);
        return task;
    }

    class RawJsonTask extends AsyncTask<String, Void, String> {
        private String requestUrl, responseBody;
        private RawJsonCallback callback;
        /**
         * Copied when the task is constructed, which is why fetch assigns activeType before it
         * creates the task.
         */
        private final WallType activeType = RawJsonRequest.this.activeType;

        RawJsonTask(RawJsonCallback callback) {
            this.callback = callback;
        }

        @Override
        protected String doInBackground(String... strings) {
            return this.request(strings);
        }

        @Override
        protected void onPostExecute(String rawJson) {
            this.deliver(rawJson);
        }

        protected String request(String... strings) {
            try {
                 requestUrl = strings[0];
                Log.w("1111"," requestUrl = "+requestUrl);
                String responseJson = HttpRequest.download(requestUrl);
                responseBody = responseJson;
                Log.v("responseJson","responseJson: "+ responseJson);
                return responseJson;
            } catch (UnknownHostException | SocketTimeoutException e) {
                // Network failures pass no detail to the callback, because every catch returns the
                // same sentinel string.
                return "error";
            } catch (JSONException e) {
                // A JSONException reaching this point is reported under the wall type captured by
                // this task, with whatever URL and body have been recorded.
                ErrorReporter.getInstance().reportParseError(activeType, requestUrl, responseBody);
                return "error";
            } catch (OTException e) {
                return "error";
            } catch (Exception e) {
                Logger.debug(e.getMessage());
                return "error";

            }
        }

        protected void deliver(String  rawJson) {
            // The sentinel is compared by value, so a body that is exactly "error" also goes to
            // onError.
            if (!rawJson.equals("error")) {
                callback.onSuccess(rawJson);
            } else {
                callback.onError(rawJson);
            }
        }

    }

    public interface RawJsonCallback {
        void onSuccess(String rawJson);
        void onError(String error);
    }
}
