// Stub: stands in for the maker's volley fork's ExecutorDelivery: hands responses and errors to the requests' listeners on the given (main) thread, after the optional response interceptor.
package com.netease.volley;

import android.os.Handler;

import com.netease.hearttouch.hthttp.ResponseInterceptor;

public class ExecutorDelivery {
    private static volatile ResponseInterceptor sInterceptHandler;

    private final Handler mHandler;

    public ExecutorDelivery(Handler handler) {
        mHandler = handler;
    }

    public static void setInterceptHandler(ResponseInterceptor handler) {
        sInterceptHandler = handler;
    }

    public <T> void postResponse(final Request<T> request, final Response<T> response) {
        mHandler.post(() -> deliver(request, response));
    }

    public <T> void postError(Request<T> request, VolleyError error) {
        postResponse(request, Response.<T>error(error));
    }

    private static <T> void deliver(Request<T> request, Response<T> response) {
        if (request.isCanceled()) {
            request.finish("canceled-at-delivery");
            return;
        }
        ResponseInterceptor interceptor = sInterceptHandler;
        if (interceptor != null) {
            interceptor.onResponseReceived(request, response);
        }
        if (response.isSuccess()) {
            request.deliverResponse(response);
        } else {
            request.deliverError(response.error);
        }
        request.finish("done");
    }
}
