/*
 * Sends one JSON POST over HttpURLConnection with 30-second connect and read timeouts, and returns
 * the reply body stream for the caller to parse, as CmsOtpScreen does with Utils.parseResponse.
 */
package com.selbetix.ubercms_bc_sdk.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Posts JSON to the CMS API and hands back the answer's body, an error answer's too. */
public class ApiClient {

    public static InputStream post(String url, String json, Context context) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(30000);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // A status of 400 or above yields the error stream, which is null when the server sent no
        // body.
        return connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
    }
}
