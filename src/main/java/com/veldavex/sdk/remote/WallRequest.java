/*
 * Downloads either the offer wall or the non-incentive wall and hands back its body text, an offer
 * count and the offer list through WallCallback. Each of the two fetch methods records the wall
 * type, builds its URL and starts a WallTask. The task copies that type when it is constructed,
 * then downloads and parses on a background thread. The parsed values, or an OTException, go into
 * a WallTaskResult, which deliver passes to the callback on the main thread. The latest task is
 * stored in the inherited field so cancel() can stop it.
 */
package com.veldavex.sdk.remote;

import android.os.AsyncTask;

import com.veldavex.sdk.errors.ErrorFactory;
import com.veldavex.sdk.exception.ErrorLevel;
import com.veldavex.sdk.exception.OTException;
import com.veldavex.sdk.models.Offer;
import com.veldavex.sdk.models.enums.WallType;
import com.veldavex.sdk.remote.parsers.WallParser;
import com.veldavex.sdk.remote.urls.UrlBuilder;
import com.veldavex.sdk.sdk.ErrorReporter;
import com.veldavex.sdk.utils.Logger;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.json.JSONException;

public class WallRequest extends HttpRequest {
    /**
     * The type of the latest fetch; each task keeps its own copy for its parse-error report.
     */
    private WallType wallType;

    public WallRequest() {

    }

    /**
     * wallType is set before the task is created because the task copies it in its field
     * initialiser.
     */
    public WallTask fetchOfferWall(final WallCallback callback) throws OTException {
        wallType = WallType.OFFER_WALL;
        String url = UrlBuilder.getOfferWallUrl(false);
        WallTask task = new WallTask(callback);
        this.task = task;
        task.execute(url);
        return task;
    }


    /**
     * Same sequence as fetchOfferWall, with the non-incentive URL and type. Either call replaces
     * the task that cancel() stops but does not cancel the earlier one.
     */
    public WallTask fetchNonIncentWall(final WallCallback callback) throws OTException {
        wallType = WallType.NON_INCENT_WALL;
        String url = UrlBuilder.getNonIncentWallUrl();
        WallTask task = new WallTask(callback);
        this.task = task;
        task.execute(url);
        return task;
    }

    public class WallTask extends AsyncTask<String, Void, WallTaskResult> {
        private WallCallback callback;
        private String requestUrl, responseBody;
        /**
         * When two fetches overlap, each task still reports its own type, because the outer field
         * changes with every fetch.
         */
        private final WallType wallType = WallRequest.this.wallType;

        WallTask(WallCallback callback) {
            this.callback = callback;
        }

        @Override
        protected WallTaskResult doInBackground(String... strings) {
            return this.request(strings);
        }

        @Override
        protected void onPostExecute(WallTaskResult wallTaskResult) {
            this.deliver(wallTaskResult);
        }

        protected WallTaskResult request(String... strings) {
            WallTaskResult wallTaskResult;
            try {
                requestUrl = strings[0];
                responseBody = download(requestUrl);
                // The same body is parsed three times, for the offers, the body string and the
                // count. A JSONException from any of the three discards the whole result.
                WallParser wallParser = new WallParser();
                ArrayList<Offer> offers = wallParser.parseOffers(responseBody);
                String body = wallParser.parseBody(responseBody);
                int count = wallParser.parseCount(responseBody);
                wallTaskResult = new WallTaskResult(body, count, offers);
            } catch (UnknownHostException e) {
                wallTaskResult = new WallTaskResult(ErrorFactory.create(
                        1005,
                        "Connection failed. Please check your internet connection.",
                        ErrorLevel.ERROR));
            } catch (SocketTimeoutException e) {
                wallTaskResult = new WallTaskResult(ErrorFactory.create(
                        1006,
                        "Connection closed due to timeout. Please check your internet connection.",
                        ErrorLevel.ERROR));
            } catch (JSONException e) {
                // A malformed reply is reported under the task's own wall type. It reaches the
                // callback as error 1007 with a message saying there are no offers for the user's
                // location.
                ErrorReporter.getInstance().reportParseError(wallType, requestUrl, responseBody);
                wallTaskResult = new WallTaskResult(ErrorFactory.create(
                        1007,
                        "Sorry, there are no offers for your location at the moment, try again later",
                        ErrorLevel.ERROR));
            } catch (OTException e) {
                // An OTException raised while building or parsing is delivered unchanged, keeping
                // its own code.
                wallTaskResult = new WallTaskResult(e);
            } catch (Exception e) {
                // Other exceptions, such as an HTTP error status that makes the download throw an
                // IOException, are logged and become generic error 1000.
                Logger.debug(e.getMessage());
                wallTaskResult = new WallTaskResult(ErrorFactory.create(
                        1000,
                        "Sorry, something went wrong. We've been notified about this issue and we'll take a look at it shortly.",
                        ErrorLevel.ERROR));
            }
            return wallTaskResult;
        }

        protected void deliver(WallTaskResult taskResult) {
            if (taskResult.getError() == null) {
                callback.onSuccessful(taskResult.getBody(), taskResult.getCount(), taskResult.getOffers());
            } else {
                callback.onError(taskResult.getError());
            }
        }
    }

        /**
         * The error constructor leaves count at 0 and body and offers null; deliver reads them
         * only when error is null.
         */
        class WallTaskResult {
            private String body;
            private OTException error;
            private int count;
            private ArrayList<Offer> offers;

            public WallTaskResult(String body, int count, ArrayList<Offer> offers) {
                this.body = body;
                this.count = count;
                this.offers = offers;
            }

            public WallTaskResult(OTException error) {
                this.error = error;
            }

            public String getBody() {
                return body;
            }

            public int getCount() {
                return count;
            }

            public OTException getError() {
                return error;
            }

            public ArrayList<Offer> getOffers() {
                return offers;
            }
        }

    /**
     * The success method is named onSuccessful, unlike the onSuccess of the other callbacks in
     * this package.
     */
    public interface WallCallback {
        void onSuccessful(String body, int count, ArrayList<Offer> offers);

        void onError(OTException e);
    }

}
