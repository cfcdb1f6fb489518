package com.netease.epay.sdk.base.network;

import java.util.concurrent.TimeUnit;

import t4.v_2;

/**
 * A lazily built client kept apart from HttpClient's. None of its interceptors, cookie jar or NPM
 * setup apply here.
 */
public class HttpClientManager {
    private static v_2 client;

    public static v_2 getClient() {
        if (client == null) {
            synchronized (HttpClientManager.class) {
                if (client == null) {
                    client = new v_2.b_2()
                            .k(true)
                            .d(15, TimeUnit.SECONDS)
                            .g(false)
                            .c();
                }
            }
        }
        return client;
    }

}
