/*
 * Requests without an ApiRequest tag pass through unchanged. Tagged ones are rebuilt as a POST
 * whose body RequestCodec.encodeRequest makes from getParams, so lazily built params are made at
 * send time.
 */
package com.netease.epay.verifysdk.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * ApiClient's interceptor: an ApiRequest goes out as its signed POST (RequestCodec).
 */
public class LoadingUtil implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!(request.tag() instanceof ApiRequest)) {
            return chain.proceed(request);
        }
        ApiRequest apiRequest = (ApiRequest) request.tag();
        return chain.proceed(request.newBuilder()
                .post(RequestCodec.encodeRequest(apiRequest.getParams()))
                .build());
    }
}
