/*
 * Posts a conversion for one offer and reports the outcome through ConversionCallback. fetch reads
 * the app and publisher ids from SdkConfig and bundles them with the offer and user ids. It then
 * starts a ConversionTask, which sends these values as multipart form fields on a background
 * thread and reads the first line of the reply. The task turns that line, or any exception thrown,
 * into a ConversionTaskResult, and deliver passes it to one of the two callback methods on the
 * main thread. The task is stored in the inherited field so that cancel() stops the most recent
 * fetch.
 */
package com.veldavex.sdk.remote;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.veldavex.sdk.SdkConfig;
import com.veldavex.sdk.errors.ErrorFactory;
import com.veldavex.sdk.exception.ErrorLevel;
import com.veldavex.sdk.exception.OTException;
import com.veldavex.sdk.models.ConversionParams;
import com.veldavex.sdk.models.enums.WallType;
import com.veldavex.sdk.remote.urls.UrlBuilder;
import com.veldavex.sdk.sdk.ErrorReporter;
import com.veldavex.sdk.utils.Logger;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ConversionRequest extends HttpRequest {

    /**
     * The ids are read from SdkConfig when fetch is called, so a config change affects only later
     * fetches. Each call replaces the task that cancel() targets; an earlier task is not cancelled
     * and still delivers.
     */
    public ConversionTask fetch(long offerId, String userId, ConversionCallback callback) {
        SdkConfig config = SdkConfig.getInstance();
        String appId = config.getAppId();
        String pubId = config.getPubId();
        ConversionTask task = new ConversionTask(callback);
        this.task = task;
        task.execute(new ConversionParams(offerId, appId, pubId, userId));
        return task;
    }

    public class ConversionTask extends AsyncTask<ConversionParams, Void, ConversionTaskResult> {

        /**
         * Kept on the task so the JSON catch can pass the request URL, raw reply and offer id to
         * the parse-error report.
         */
        private String requestUrl, responseBody, offerId;
        private ConversionCallback callback;

        public ConversionTask(ConversionCallback callback) {
            this.callback = callback;
        }

        @Override
        protected ConversionTaskResult doInBackground(ConversionParams... params) {
            return this.request(params);
        }

        @Override
        protected void onPostExecute(ConversionTaskResult conversionTaskResult) {
            this.deliver(conversionTaskResult);
        }

        protected ConversionTaskResult request(ConversionParams... params) {
            ConversionTaskResult conversionTaskResult;
            try {
                ConversionParams p = params[0];
                requestUrl = UrlBuilder.getConversionUrl();
                offerId = String.valueOf(p.getOfferId());

                MultipartUtility multipart = new MultipartUtility(requestUrl, "UTF-8");

                // add header
                multipart.addHeaderField("User-Agent", "VeldaVexAndroidSdk");
                multipart.addFormField("offer_id", Long.toString(p.getOfferId()));
                multipart.addFormField("app_id", p.getAppId());
                multipart.addFormField("pub_id", p.getPubId());
                multipart.addFormField("pub_user_id", p.getPubUserId());
                multipart.addFormField("event_name", p.getEventName());
                // The extended URL is used only by the parse-error report further down.
                requestUrl += multipart.getQueryString();
                List<String> response = multipart.finish();
                // An empty reply has no error_desc to read.
                if (response != null && response.size() > 0) {

                    // Only the first line of the reply is read; any further lines are ignored.
                    responseBody = response.get(0);
                    JSONObject responseJson = new JSONObject(response.get(0));
                    String error = responseJson.optString("error_desc");

                    // Any errors?
                    if (!TextUtils.isEmpty(error)) {
                        // The server's error_desc is stored as the result string, not as an
                        // OTException, so deliver sends it to onSuccess. For example, a reply
                        // {"error_desc":"Offer expired"} leads to onSuccess("Offer expired").
                        // Callers can tell a refusal from an accepted reply only by whether the
                        // string is empty.
                        conversionTaskResult = new ConversionTaskResult(error);
                        return conversionTaskResult;
                    }
                }

                // An empty string means success with no error_desc. It also covers a null or empty
                // response list.
                conversionTaskResult = new ConversionTaskResult("");
            } catch (UnknownHostException e) {
                conversionTaskResult = new ConversionTaskResult(ErrorFactory.create(
                        1005,
                        "Connection failed. Please check your internet connection.",
                        ErrorLevel.ERROR));
            } catch (SocketTimeoutException e) {
                conversionTaskResult = new ConversionTaskResult(ErrorFactory.create(
                        1006,
                        "Connection closed due to timeout. Please check your internet connection.",
                        ErrorLevel.ERROR));
            } catch (JSONException e) {
                // A reply that is not valid JSON is reported with the offer id attached, then
                // becomes error 1007 with a fixed message.
                ErrorReporter.getInstance().reportParseErrorWithId(WallType.REWARDED_VIDEO, requestUrl,
                        responseBody, offerId);
                conversionTaskResult = new ConversionTaskResult(ErrorFactory.create(
                        1007,
                        "The request did not succeed, unable to parse the response",
                        ErrorLevel.ERROR));
            } catch (Exception e) {
                // Exceptions not matched above are logged and become generic error 1000.
                Logger.debug(e.getMessage());
                conversionTaskResult = new ConversionTaskResult(ErrorFactory.create(
                        1000,
                        "Sorry, something went wrong. We've been notified about this issue and we'll take a look at it shortly.",
                        ErrorLevel.ERROR));
            }
            return conversionTaskResult;
        }

        protected void deliver(ConversionTaskResult taskResult) {
            // A null error means the string constructor was used, which includes the error_desc
            // case.
            if (taskResult.getError() == null) {
                callback.onSuccess(taskResult.getResult());
            } else {
                callback.onError(taskResult.getError());
            }
        }
    }

        /**
         * Each constructor sets one field and leaves the other null, and deliver relies on that to
         * choose the callback.
         */
        class ConversionTaskResult {
            private String result;
            private OTException error;

            public ConversionTaskResult(String result) {
                this.result = result;
            }

            public ConversionTaskResult(OTException error) {
                this.error = error;
            }

            public OTException getError() {
                return error;
            }

            public String getResult() {
                return result;
            }
        }

    public interface ConversionCallback {
        void onSuccess(String result);

        void onError(OTException e);
    }
}
