/*
 * Requests a fixed info endpoint asynchronously through a caller-supplied OkHttp client and hands
 * the body text, or null, to the subclass's onResult.
 */
package com.netease.epay.sdk.datac;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class IpInfoFetcher {
    /**
     * Holds the last body this instance read; it stays null until a successful response, so a
     * failure reports whatever it already holds.
     */
    public String responseBody = null;

    public abstract void onResult(String content);

    public Callback callback = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
            // A network failure still calls onResult, so callers carry on with their upload
            // without IP data.
            onResult(responseBody);
        }

        @Override
        public void onResponse(Call call, Response response) {
            try {
                if (response.isSuccessful()) {
                    responseBody = response.body().string();
                    System.out.println(responseBody);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                response.close();
            }
            onResult(responseBody);
        }
    };


    public final void fetch(OkHttpClient okHttpClient) {
        Request request = new Request.Builder()
                .url("https://nstool.example/info.js")
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(callback);
    }


}
