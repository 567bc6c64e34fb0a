// Stand-in for the AdscendMedia SDK's offers REST client, under the unreadable name com.adscendmedia.sdk.rest.a_2 the
// app calls. a(...) answers the listener on the main thread with the offers of an adwall: when the system property
// almelix.adscendUrl is set, from a GET to that URL (query: pub, adwall, subid, subid2 and each option) answering a
// JSON array of Offer; otherwise from three offers built in memory for the adwall and user.
package com.adscendmedia.sdk.rest;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.adscendmedia.sdk.rest.b.b_2;
import com.adscendmedia.sdk.rest.model.Offer;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class a_2 {

    private static final int OFFERS_IN_MEMORY = 3;

    public void a(Context context, String publisherId, String adwallId, String subId, String subId2,
                  Map<String, String> options, b_2 listener) {
        String serverUrl = System.getProperty("almelix.adscendUrl");
        int offerwallId = parseInt(adwallId);
        if (serverUrl == null) {
            List<Offer> offers = new ArrayList<>();
            for (int i = 1; i <= OFFERS_IN_MEMORY; i++)
                offers.add(new Offer(adwallId + "-" + i, "Offer " + i, null,
                        "http://127.0.0.1/adscend/click?adwall=" + Uri.encode(adwallId) + "&offer=" + i + "&subid=" + Uri.encode(subId),
                        "Install and launch", String.valueOf(100 * i)));
            post(() -> listener.onSuccess(200, offers, offerwallId));
            return;
        }
        Uri.Builder uri = Uri.parse(serverUrl).buildUpon()
                .appendQueryParameter("pub", publisherId)
                .appendQueryParameter("adwall", adwallId)
                .appendQueryParameter("subid", subId)
                .appendQueryParameter("subid2", subId2);
        for (Map.Entry<String, String> option : options.entrySet())
            uri.appendQueryParameter(option.getKey(), option.getValue());
        String url = uri.build().toString();
        new Thread(() -> {
            int code = 0;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                code = connection.getResponseCode();
                boolean ok = code >= 200 && code < 300;
                String body = read(ok ? connection.getInputStream() : connection.getErrorStream());
                connection.disconnect();
                int status = code;
                if (ok) {
                    Offer[] parsed = new Gson().fromJson(body, Offer[].class);
                    if (parsed == null) throw new JsonParseException("empty body");
                    List<Offer> offers = new ArrayList<>(Arrays.asList(parsed));
                    post(() -> listener.onSuccess(status, offers, offerwallId));
                } else {
                    post(() -> listener.onFailure(status, body));
                }
            } catch (IOException | JsonParseException e) {
                int status = code;
                post(() -> listener.onFailure(status, String.valueOf(e)));
            }
        }, "adscend-offers").start();
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) return "";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        in.close();
        return out.toString(StandardCharsets.UTF_8.name());
    }

    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
