package com.netease.epay.verifysdk.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * HttpApi's interceptor: a request tagged with an ApiRequest goes out as the signed form POST
 * that HttpUtils.buildRequestBody makes of its params ("msg" and "sign"); other requests pass as
 * they are.
 */
public class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!(request.tag() instanceof ApiRequest)) {
            return chain.proceed(request);
        }
        ApiRequest apiRequest = (ApiRequest) request.tag();
        return chain.proceed(request.newBuilder()
                .post(HttpUtils.buildRequestBody(apiRequest.getParams()))
                .build());
    }
}
