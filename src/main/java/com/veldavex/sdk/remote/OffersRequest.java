/*
 * Downloads the offers feed and hands the parsed OffersData to an OffersCallback. fetch builds the
 * URL on the calling thread, where UrlBuilder may throw OTException, then starts an OffersTask.
 * The task downloads and parses in the background and wraps either the data or an OTException in
 * an OffersTaskResult. deliver routes that result to onSuccess or onError on the main thread. The
 * started task is saved in the inherited field so cancel() can stop it.
 */
package com.veldavex.sdk.remote;

import android.os.AsyncTask;

import com.veldavex.sdk.errors.ErrorFactory;
import com.veldavex.sdk.exception.ErrorLevel;
import com.veldavex.sdk.exception.OTException;
import com.veldavex.sdk.models.OffersData;
import com.veldavex.sdk.models.enums.WallType;
import com.veldavex.sdk.remote.parsers.ResponseParser;
import com.veldavex.sdk.remote.urls.UrlBuilder;
import com.veldavex.sdk.sdk.ErrorReporter;
import com.veldavex.sdk.utils.Logger;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

public class OffersRequest extends HttpRequest {

    /**
     * Each call starts a new task and replaces the one cancel() will stop; earlier tasks are not
     * cancelled.
     */
    public OffersTask fetch(final OffersCallback callback) throws OTException {
        String url = UrlBuilder.getOffersUrl();
        OffersTask task = new OffersTask(callback);
        this.task = task;
        task.execute(url);
        return task;
    }

    public class OffersTask extends AsyncTask<String, Void, OffersTaskResult> {
        private OffersCallback callback;
        /**
         * Filled in step by step so the JSON catch can report whatever it has. If the download
         * fails, responseBody is still null in that report.
         */
        private String requestUrl, responseBody;

        OffersTask(OffersCallback callback) {
            this.callback = callback;
        }

        @Override
        protected OffersTaskResult doInBackground(String... strings) {
            return this.request(strings);
        }

        @Override
        protected void onPostExecute(OffersTaskResult offersTaskResult) {
            this.deliver(offersTaskResult);
        }

        protected OffersTaskResult request(String... strings) {
            OffersTaskResult offersTaskResult;
            try {
                requestUrl = strings[0];
                responseBody = download(requestUrl);
                OffersData offers = new ResponseParser().parseOffersData(responseBody);

                offersTaskResult = new OffersTaskResult(offers);
            } catch (UnknownHostException e) {
                offersTaskResult = new OffersTaskResult(ErrorFactory.create(
                        1005,
                        "Connection failed. Please check your internet connection.",
                        ErrorLevel.ERROR));
            } catch (SocketTimeoutException e) {
                offersTaskResult = new OffersTaskResult(ErrorFactory.create(
                        1006,
                        "Connection closed due to timeout. Please check your internet connection.",
                        ErrorLevel.ERROR));
            } catch (JSONException e) {
                // Parse failures are reported under WallType.SURVEYS with the URL and raw body,
                // and the exception's own message becomes the text of error 1007.
                ErrorReporter.getInstance().reportParseError(WallType.SURVEYS, requestUrl, responseBody);
                offersTaskResult = new OffersTaskResult(ErrorFactory.create(
                        1007,
                        e.getMessage(),
                        ErrorLevel.ERROR));
            } catch (OTException e) {
                // An OTException raised during the download or parse is passed to the callback
                // unchanged, keeping its own code.
                offersTaskResult = new OffersTaskResult(e);
            } catch (Exception e) {
                // Exceptions not matched above, such as an HTTP error status making the input
                // stream throw an IOException, are logged and become generic error 1000.
                Logger.debug(e.getMessage());
                offersTaskResult = new OffersTaskResult(ErrorFactory.create(
                        1000,
                        "Sorry, something went wrong. We've been notified about this issue and we'll take a look at it shortly.",
                        ErrorLevel.ERROR));
            }

            return offersTaskResult;
        }

        protected void deliver(OffersTaskResult taskResult) {
            if (taskResult.getError() == null) {
                callback.onSuccess(taskResult.getOffers());
            } else {
                callback.onError(taskResult.getError());
            }
        }
    }

        /**
         * Each instance has exactly one field set. Because deliver treats a null error as success,
         * onSuccess receives null offers only if the parser returned null.
         */
        class OffersTaskResult {
            private OffersData offers;
            private OTException error;

            public OffersTaskResult(OffersData offers) {
                this.offers = offers;
            }

            public OffersData getOffers() {
                return offers;
            }

            public OffersTaskResult(OTException error) {
                this.error = error;
            }

            public OTException getError() {
                return error;
            }
        }

    public interface OffersCallback {
        void onSuccess(OffersData offers);

        void onError(OTException e);
    }
}
