package com.quavoro.injuryplatform.utils.http;

import okhttp3.OkHttpClient;

/**
 * Holds the app-wide OkHttp client that BaseApplication builds at start.
 */
public class OkHttpUtils {

    private static OkHttpClient client;

    public static void initClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static OkHttpClient getClient() {
        return client;
    }
}
