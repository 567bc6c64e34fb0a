/*
 * Downloads the survey list for a token and hands the parsed SurveyResponse to a SurveyCallback.
 * fetch stores the token, builds the URL and starts a SurveyTask, which copies the token when it
 * is constructed. The task downloads and parses on a background thread and wraps either the
 * response or an OTException in a SurveyTaskResult. deliver passes that result to onSuccess or
 * onError on the main thread. The started task is saved in the inherited field so cancel() stops
 * the most recent fetch.
 */
package com.veldavex.sdk.remote;

import android.os.AsyncTask;

import com.veldavex.sdk.errors.ErrorFactory;
import com.veldavex.sdk.exception.ErrorLevel;
import com.veldavex.sdk.exception.OTException;
import com.veldavex.sdk.models.Survey;
import com.veldavex.sdk.models.enums.WallType;
import com.veldavex.sdk.remote.parsers.ResponseParser;
import com.veldavex.sdk.remote.urls.UrlBuilder;
import com.veldavex.sdk.sdk.ErrorReporter;
import com.veldavex.sdk.utils.Logger;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.json.JSONException;

public class SurveyRequest extends HttpRequest {
    /**
     * Token of the latest fetch, which each new task reads while it is being constructed.
     */
    private String token;

    public SurveyTask fetch(final SurveyCallback callback, final String token) throws OTException {
        // The token is kept here, and by the task, as well as used in the URL, so that a parse
        // failure can be reported with the token attached.
        this.token = token;
        String url = UrlBuilder.getSurveysUrl(token);
        SurveyTask task = new SurveyTask(callback);
        this.task = task;
        task.execute(url);
        return task;
    }

    public class SurveyTask extends AsyncTask<String, Void, SurveyTaskResult> {
        private SurveyCallback callback;
        private String requestUrl, responseBody;
        /**
         * Copied at construction. If fetch(a, "abc") is followed by fetch(b, "xyz"), the first
         * task still reports "abc" when its reply fails to parse.
         */
        private final String token = SurveyRequest.this.token;

        SurveyTask(SurveyCallback callback) {
            this.callback = callback;
        }

        @Override
        protected SurveyTaskResult doInBackground(String... strings) {
            return this.request(strings);
        }

        @Override
        protected void onPostExecute(SurveyTaskResult surveyTaskResult) {
            this.deliver(surveyTaskResult);
        }

        protected SurveyTaskResult request(String... strings) {
            SurveyTaskResult surveyTaskResult;
            try {
                requestUrl = strings[0];
                // The raw body is kept before parsing so a parse failure can include it in the
                // report.
                responseBody = download(requestUrl);

                SurveyResponse response = new ResponseParser().parseSurveys(responseBody);
                surveyTaskResult = new SurveyTaskResult(response);
            } catch (UnknownHostException e) {
                surveyTaskResult = new SurveyTaskResult(ErrorFactory.create(1005,
                        "Connection failed. Please check your internet connection.",
                        ErrorLevel.ERROR));
            } catch (SocketTimeoutException e) {
                surveyTaskResult = new SurveyTaskResult(ErrorFactory.create(
                        1006,
                        "Connection closed due to timeout. Please check your internet connection.",
                        ErrorLevel.ERROR));
            } catch (JSONException e) {
                // Parse failures are reported under WallType.SURVEYS with the URL, body and token,
                // and the exception's message becomes the text of error 1007.
                ErrorReporter.getInstance().reportParseErrorWithId(WallType.SURVEYS, requestUrl, responseBody, token);
                surveyTaskResult = new SurveyTaskResult(ErrorFactory.create(
                        1007,
                        e.getMessage(),
                        ErrorLevel.ERROR));
            } catch (OTException e) {
                // An OTException raised while building or parsing keeps its own code and is
                // delivered as it is.
                surveyTaskResult = new SurveyTaskResult(e);
            } catch (Exception e) {
                // Anything else, such as an HTTP error status that makes the download throw an
                // IOException, is logged and becomes generic error 1000.
                Logger.debug(e.getMessage());
                surveyTaskResult = new SurveyTaskResult(ErrorFactory.create(
                        1000,
                        "Sorry, something went wrong. We've been notified about this issue and we'll take a look at it shortly.",
                        ErrorLevel.ERROR));
            }

            return surveyTaskResult;
        }

        protected void deliver(SurveyTaskResult taskResult) {
            if (taskResult.getError() == null) {
                callback.onSuccess(taskResult.getResponse());
            } else {
                callback.onError(taskResult.getError());
            }
        }
    }

        /**
         * Each instance has exactly one of response or error set, and deliver uses a null error to
         * pick onSuccess.
         */
        class SurveyTaskResult {
            private SurveyResponse response;
            private OTException error;

            public SurveyTaskResult(SurveyResponse surveyTaskResponse) {
                this.response = surveyTaskResponse;
            }

            public SurveyTaskResult(OTException error) {
                this.error = error;
            }

            public SurveyResponse getResponse() {
                return response;
            }

            public OTException getError() {
                return error;
            }
        }

    /**
     * Holds what the parser extracts from a reply: the survey list and a name. It has no checks,
     * so either value may be null.
     */
    public static class SurveyResponse {
        private ArrayList<Survey> surveys;
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ArrayList<Survey> getSurveys() {
            return surveys;
        }

        public void setSurveys(ArrayList<Survey> surveys) {
            this.surveys = surveys;
        }
    }

    public interface SurveyCallback {
        void onSuccess(SurveyResponse response);

        void onError(OTException e);
    }
}
