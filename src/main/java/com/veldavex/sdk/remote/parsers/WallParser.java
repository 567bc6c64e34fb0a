package com.veldavex.sdk.remote.parsers;

import com.veldavex.sdk.exception.OTException;
import com.veldavex.sdk.models.Offer;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a wall response: {"body": "...", "count": 2, "offers": [...]}.
 */
public class WallParser {

    public ArrayList<Offer> parseOffers(String body) throws JSONException, OTException {
        JSONObject json = new JSONObject(body);
        // The error check runs first, so an error reply without "offers" reports its own message.
        ResponseParser.checkError(json);
        JSONArray array = json.getJSONArray("offers");
        ArrayList<Offer> offers = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            offers.add(new Offer(
                    o.getLong("id"),
                    o.getString("title"),
                    o.optString("description"),
                    o.isNull("icon") ? null : o.getString("icon"),
                    o.getString("url"),
                    o.optLong("reward")));
        }
        return offers;
    }

    /**
     * The wall's text, empty when the response has none.
     */
    public String parseBody(String body) throws JSONException {
        return new JSONObject(body).optString("body");
    }

    /**
     * The count the server sends, or the number of offers when it sends none.
     */
    public int parseCount(String body) throws JSONException {
        JSONObject json = new JSONObject(body);
        // An explicit count wins even when it differs from the length of the offers array. A reply
        // with neither key throws JSONException.
        return json.has("count") ? json.getInt("count") : json.getJSONArray("offers").length();
    }
}
