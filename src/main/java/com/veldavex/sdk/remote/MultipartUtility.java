/*
 * Accumulates a multipart/form-data request in memory, then sends it in a single POST.
 * addFormField records each field twice, as a URL-encoded pair in the query string and as a text
 * part in the body, while addBitmapPart appends JPEG bytes into the same buffer. finish must be
 * called last: it writes the closing boundary, opens the connection, applies the stored headers,
 * copies the buffer out and reads the reply line by line.
 */
package com.veldavex.sdk.remote;

import android.graphics.Bitmap;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds a multipart/form-data POST. Headers, fields and files are collected first; finish sends
 * them and returns the reply.
 */
public class MultipartUtility {
    private static final String LINE = "\r\n";

    private final String requestUrl, charset;
    /**
     * Built from the creation time in milliseconds between "===" markers; this one string is used
     * in every part header, in the closing marker and in the Content-Type header, so they always
     * agree.
     */
    private final String boundary = "===" + System.currentTimeMillis() + "===";
    /**
     * Insertion-ordered, so headers are applied in the order added; adding the same name again
     * replaces its earlier value.
     */
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final StringBuilder query = new StringBuilder();
    private final ByteArrayOutputStream body = new ByteArrayOutputStream();

    public MultipartUtility(String requestUrl, String charset) {
        this.requestUrl = requestUrl;
        this.charset = charset;
    }

    public void addHeaderField(String name, String value) {
        headers.put(name, value);
    }

    public void addFormField(String name, String value) throws UnsupportedEncodingException {
        // The first field starts the query with "?" and later ones with "&"; a null value becomes
        // an empty value in both the query and the part.
        query.append(query.length() == 0 ? "?" : "&")
                .append(URLEncoder.encode(name, charset)).append('=')
                .append(value == null ? "" : URLEncoder.encode(value, charset));
        write("--" + boundary + LINE
                + "Content-Disposition: form-data; name=\"" + name + "\"" + LINE
                + "Content-Type: text/plain; charset=" + charset + LINE + LINE
                + (value == null ? "" : value) + LINE);
    }

    /**
     * The form fields added so far as a query string, for example "?offer_id=1&app_id=a".
     */
    public String getQueryString() {
        return query.toString();
    }

    /**
     * Sends the bitmap as a JPEG file part.
     */
    public void addBitmapPart(String fieldName, String fileName, Bitmap bitmap) throws UnsupportedEncodingException {
        write("--" + boundary + LINE
                + "Content-Disposition: form-data; name=\"" + fieldName + "\"; filename=\"" + fileName + "\"" + LINE
                + "Content-Type: image/jpeg" + LINE + LINE);
        // Compresses at quality 90 straight into the body buffer, so the image bytes sit between
        // this part's header and the line break written next.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, body);
        write(LINE);
    }

    /**
     * Posts the form and returns the reply's lines. A status of 400 or above throws IOException.
     */
    public List<String> finish() throws IOException {
        // Appends the closing marker, so no part may be added once finish has run.
        write("--" + boundary + "--" + LINE);

        HttpURLConnection con = (HttpURLConnection) new URL(requestUrl).openConnection();
        con.setRequestMethod("POST");
        con.setDoOutput(true);
        // Stored headers are applied after this Content-Type, which carries the boundary the body
        // was written with.
        con.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            con.setRequestProperty(header.getKey(), header.getValue());
        }
        OutputStream out = con.getOutputStream();
        body.writeTo(out);
        out.close();

        // Getting the status sends the request and waits for the reply; for 400 and above the
        // connection is disconnected before throwing.
        int status = con.getResponseCode();
        if (status >= 400) {
            con.disconnect();
            throw new IOException("Server returned status " + status);
        }
        List<String> response = new ArrayList<>();
        // The reply is decoded with the same charset used to encode the request.
        BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream(), charset));
        String line;
        while ((line = reader.readLine()) != null) {
            response.add(line);
        }
        reader.close();
        con.disconnect();
        return response;
    }

    private void write(String text) throws UnsupportedEncodingException {
        // Each text piece is encoded in the given charset before buffering, so an unknown charset
        // name surfaces as UnsupportedEncodingException from the add methods.
        byte[] bytes = text.getBytes(charset);
        body.write(bytes, 0, bytes.length);
    }
}
