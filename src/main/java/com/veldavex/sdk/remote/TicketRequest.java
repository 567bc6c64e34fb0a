/*
 * Submits a ticket to the server as a multipart form and reports the reply through TicketCallback.
 * fetch hands the Ticket to a TicketTask, which builds the form fields, loads each attached image,
 * shrinks large images, and adds them as bitmap parts. The task then reads the first reply line
 * and turns it, or any exception thrown, into a TicketTaskResult. deliver passes that result to
 * the callback on the main thread. The task is stored in the inherited field so cancel() stops the
 * latest submission.
 */
package com.veldavex.sdk.remote;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.veldavex.sdk.errors.ErrorFactory;
import com.veldavex.sdk.exception.ErrorLevel;
import com.veldavex.sdk.exception.OTException;
import com.veldavex.sdk.media.cache.ImageLoader;
import com.veldavex.sdk.models.Ticket;
import com.veldavex.sdk.models.enums.WallType;
import com.veldavex.sdk.remote.urls.UrlBuilder;
import com.veldavex.sdk.sdk.ErrorReporter;
import com.veldavex.sdk.utils.BitmapUtils;
import com.veldavex.sdk.utils.Logger;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TicketRequest extends HttpRequest {
    /**
     * The ticket is read only inside the background task, so its fields and image list are used as
     * they are when the task runs, not when fetch is called.
     */
    public TicketTask fetch(Ticket ticket, TicketCallback callback) {
        TicketTask task = new TicketTask(callback);
        this.task = task;
        task.execute(ticket);
        return task;
    }

    public class TicketTask extends AsyncTask<Ticket, Void, TicketTaskResult> {
        private TicketCallback callback;
        private String requestUrl, responseBody;

        public TicketTask(TicketCallback callback) {
            this.callback = callback;
        }

        @Override
        protected TicketTaskResult doInBackground(Ticket... tickets) {
            return this.request(tickets);
        }

        @Override
        protected void onPostExecute(TicketTaskResult ticketTaskResult) {
            this.deliver(ticketTaskResult);
        }

        protected TicketTaskResult request(Ticket... tickets) {
            TicketTaskResult ticketTaskResult;
            try {
                Ticket p = tickets[0];
                requestUrl = UrlBuilder.getTicketUrl();

                MultipartUtility multipart = new MultipartUtility(requestUrl, "UTF-8");

                // add header
                multipart.addHeaderField("User-Agent", "VeldaVexAndroidSdk");

                // add parameters
                multipart.addFormField("wU", p.getWu());
                multipart.addFormField("app_id", p.getAppId());
                multipart.addFormField("offer_id", Long.toString(p.getOfferId()));
                multipart.addFormField("username", p.getUsername());
                multipart.addFormField("email", p.getEmail());
                multipart.addFormField("description", p.getDescription());

                // The extended URL is used only by the parse-error report.
                requestUrl += multipart.getQueryString();
                /********* Here for multi images *************/
                ArrayList<String> imagesList = p.getImagePaths();
                // getImagePaths must return a list; a null list throws NullPointerException, which
                // the generic catch turns into error 1000.
                for (int i = 0; i < imagesList.size(); i++) {
                    String file = imagesList.get(i);
                    // A path that fails to load gives null and is skipped, but i still advances,
                    // so part names keep their list position. If the second of three images fails,
                    // the parts are photo_file+0 and photo_file+2.
                    Bitmap bm = ImageLoader.getInstance().loadBitmap(file);
                    if (bm != null) {
                        // Scaling happens only when a side is strictly over 1200 pixels: a
                        // 1600x900 image is scaled, while a 1200x1200 one is sent as it is.
                        if (bm.getHeight() > 1200 || bm.getWidth() > 1200) {
                            bm = BitmapUtils.scaleDown(1200, bm);
                        }
                        multipart.addBitmapPart("photo_files[]", "photo_file+" + i, bm);
                    }
                }

                List<String> response = multipart.finish();
                // An empty reply has nothing to read and becomes error 1000.
                if (response != null && response.size() > 0) {

                    // Only the first reply line is kept and parsed; any further lines are ignored.
                    responseBody = response.get(0);
                    JSONObject responseJson = new JSONObject(response.get(0));
                    String error = responseJson.optString("error_desc");

                    // Any errors?
                    if (!TextUtils.isEmpty(error)) {
                        // A non-empty error_desc is the server's refusal, under its error_code.
                        ticketTaskResult = new TicketTaskResult(ErrorFactory.create(
                                responseJson.optInt("error_code", 1000), error,
                                ErrorLevel.ERROR));
                    } else {
                        // The whole first reply line, not a single field of it, becomes the
                        // success result.
                        ticketTaskResult = new TicketTaskResult(responseBody);
                    }
                } else {
                    throw new Exception();
                }
            } catch (UnknownHostException e) {
                ticketTaskResult = new TicketTaskResult(ErrorFactory.create(
                        1005,
                        "Connection failed. Please check your internet connection.",
                        ErrorLevel.ERROR));
            } catch (SocketTimeoutException e) {
                ticketTaskResult = new TicketTaskResult(ErrorFactory.create(
                        1006,
                        "Connection closed due to timeout. Please check your internet connection.",
                        ErrorLevel.ERROR));
            } catch (JSONException e) {
                // Parse failures are reported under WallType.REWARDED_VIDEO with the URL and body
                // but without the ticket's details, and the user gets a fixed message under code
                // 1007.
                ErrorReporter.getInstance().reportParseError(WallType.REWARDED_VIDEO, requestUrl, responseBody);
                ticketTaskResult = new TicketTaskResult(ErrorFactory.create(
                        1007,
                        "The request did not succeed, unable to parse the response",
                        ErrorLevel.ERROR));
            } catch (Exception e) {
                // This catch also receives the deliberate exception thrown for an empty reply.
                Logger.debug(e.getMessage());
                ticketTaskResult = new TicketTaskResult(ErrorFactory.create(
                        1000,
                        "Sorry, something went wrong. We've been notified about this issue and we'll take a look at it shortly.",
                        ErrorLevel.ERROR));
            }
            return ticketTaskResult;
        }

        /**
         * The accepted reply's body goes to onSuccess. Any OTException goes to onError.
         */
        protected void deliver(TicketTaskResult taskResult) {
            if (taskResult.getError() == null) {
                callback.onSuccess(taskResult.getResult());
            } else {
                callback.onError(taskResult.getError());
            }
        }
    }

        /**
         * Each constructor sets one field and leaves the other null, and deliver uses a null error
         * to mean success.
         */
        class TicketTaskResult {
            private String result;
            private OTException error;

            public TicketTaskResult(String result) {
                this.result = result;
            }

            public TicketTaskResult(OTException error) {
                this.error = error;
            }

            public OTException getError() {
                return error;
            }

            public String getResult() {
                return result;
            }
        }

    public interface TicketCallback {
        void onSuccess(String result);

        void onError(OTException e);
    }
}
