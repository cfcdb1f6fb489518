/*
 * Answers intercepted HTTP requests with the body a ResponseResolver finds for the request's
 * requestId header, sent as UTF-8 JSON. If there is no resolver, the header is missing or nothing
 * is found, it sends the base class's fixed error body instead.
 */
package app.intercept;

import android.util.Log;

import com.koushikdutta.async.http.server.AsyncHttpServerRequest;
import com.koushikdutta.async.http.server.AsyncHttpServerResponse;

import resolver.ResponseResolver;

public class InterceptHttpd extends InterceptHttpdBase {

    public ResponseResolver responseResolver;

    public InterceptHttpd(ResponseResolver responseResolver) {
        this.responseResolver = responseResolver;
    }


    @Override
    public void serve(AsyncHttpServerRequest request, AsyncHttpServerResponse response) {
        Log.d("CharlesInterceptHTTPD", "serve: thread id="+Thread.currentThread().getId());
        String content = null;
        String requestId = request.getHeaders().get("requestId");
        if (responseResolver != null && requestId != null) {
            content = responseResolver.resolve(requestId);
        }
        if (content == null) {
            sendInterceptError(response);
        } else {
            response.send("application/json;charset=UTF-8", content);
        }
    }
}
