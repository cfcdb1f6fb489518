package com.netease.epay.sdk.base.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Turns an SDK request (tagged with its EpayNetRequest) into its signed POST: the params, from the
 * request or from its params callback at send time, are encoded by Base64DataConverter.
 */
public class UrlSuffixInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Object tag = request.tag();
        if (!(tag instanceof EpayNetRequest)) {
            return chain.proceed(request);
        }
        EpayNetRequest epayRequest = (EpayNetRequest) tag;
        if (epayRequest.reqParams == null && epayRequest.preParamsRequestInit != null) {
            epayRequest.reqParams = epayRequest.preParamsRequestInit.getJsonObject();
        }
        JSONObject params = epayRequest.reqParams == null ? new JSONObject() : epayRequest.reqParams;
        Request signed = request.newBuilder()
                .post(Base64DataConverter.convertRequest(epayRequest.url, params))
                .build();
        return chain.proceed(signed);
    }
}
