/*
 * Turns JSON reply strings into SDK models, raising OTException first whenever the reply carries
 * an error description. parseOffersData delegates to WallParser, which runs the same check, and
 * wraps its list; parseSurveys reads the surveys array itself. Missing required keys or malformed
 * JSON surface as JSONException.
 */
package com.veldavex.sdk.remote.parsers;

import com.veldavex.sdk.errors.ErrorFactory;
import com.veldavex.sdk.exception.ErrorLevel;
import com.veldavex.sdk.exception.OTException;
import com.veldavex.sdk.models.OffersData;
import com.veldavex.sdk.models.Survey;
import com.veldavex.sdk.remote.SurveyRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParser {

    /**
     * {"offers": [...]}, the same offer objects as a wall response.
     */
    public OffersData parseOffersData(String body) throws JSONException, OTException {
        return new OffersData(new WallParser().parseOffers(body));
    }

    /**
     * {"name": "...", "surveys": [{"id": 7, "title": "...", "url": "...", "reward": 50}]}.
     */
    public SurveyRequest.SurveyResponse parseSurveys(String body) throws JSONException, OTException {
        JSONObject json = new JSONObject(body);
        // Checked before reading "surveys", so an error reply lacking that array reports its own
        // code rather than a JSONException.
        checkError(json);
        JSONArray array = json.getJSONArray("surveys");
        ArrayList<Survey> surveys = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject s = array.getJSONObject(i);
            // id, title and url are required and throw JSONException when absent; a missing reward
            // becomes 0.
            surveys.add(new Survey(s.getLong("id"), s.getString("title"), s.getString("url"), s.optLong("reward")));
        }
        SurveyRequest.SurveyResponse response = new SurveyRequest.SurveyResponse();
        // A missing name becomes an empty string.
        response.setName(json.optString("name"));
        response.setSurveys(surveys);
        return response;
    }

    /**
     * A response carrying a non-empty error_desc becomes an OTException with its error_code, or
     * 1000 when there is none.
     */
    static void checkError(JSONObject json) throws OTException {
        // optString gives an empty string for a missing key, so only a present, non-empty
        // error_desc counts as an error.
        String error = json.optString("error_desc");
        if (!error.isEmpty()) {
            throw ErrorFactory.create(json.optInt("error_code", 1000), error, ErrorLevel.ERROR);
        }
    }
}
