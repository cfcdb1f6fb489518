/*
 * Callback shape for observing a request together with the response it received.
 */
package com.netease.hearttouch.hthttp;

import com.netease.volley.Request;
import com.netease.volley.Response;

/**
 * response interceptor.
 */
public interface ResponseInterceptor {
    public void onResponseReceived(Request<?> request, Response<?> response);
}
