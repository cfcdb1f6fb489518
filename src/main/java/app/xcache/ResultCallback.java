/*
 * Callback for an HTTP request's outcome: parsed data, a failure message, or an error with its
 * code.
 */
package app.xcache;

import app.http.Response;

/**
 * http请求回调接口
 */

public interface ResultCallback<T> {

    void onSuccess(Response response, T data);

    void onFailure(Response response, String errorMsg);

    void onError(Response response, int errorCode, Throwable e);
    
}
