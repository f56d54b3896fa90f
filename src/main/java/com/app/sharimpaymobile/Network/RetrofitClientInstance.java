/*
 * Supplies one shared Retrofit client, reading its base URL from a system property on every call.
 * The synchronized getter builds the client on first use and rebuilds it when the property no
 * longer matches the cached client's base URL.
 */
package com.app.sharimpaymobile.Network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of the company's API. Its base URL is the setting "sharimpay.api.url" (a system
 * property), which points at the backend stand-in on this machine unless set otherwise.
 */
public class RetrofitClientInstance {
    public static final String BASE_URL_SETTING = "sharimpay.api.url";
    private static final String DEFAULT_BASE_URL = "http://localhost:8080/mobile/";
    private static Retrofit retrofit;

    public static synchronized Retrofit getRetrofitInstance() {
        String baseUrl = System.getProperty(BASE_URL_SETTING, DEFAULT_BASE_URL);
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            Handler mainThread = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainThread::post)
                    .build();
        }
        return retrofit;
    }
}
