/*
 * Lazily builds a second OkHttp client, separate from HttpClient's, that retries on connection
 * failure, allows 15 seconds to connect and does not follow redirects; it has no interceptors,
 * cookie jar or monitoring, and is created once under the class lock.
 */
package com.netease.epay.sdk.base.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClientManager {
    private static OkHttpClient client;

    public static OkHttpClient getClient() {
        if (client == null) {
            synchronized (HttpClientManager.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .retryOnConnectionFailure(true)
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .followRedirects(false)
                            .build();
                }
            }
        }
        return client;
    }

}
