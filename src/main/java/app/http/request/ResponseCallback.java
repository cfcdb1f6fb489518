/*
 * Result sink for both response listeners. The tid and request class name identify the request;
 * errors carry -100 for transport, -400 for a null parse, or the server's code.
 */
package app.http.request;

import com.netease.hearttouch.hthttp.HttpCallback;

public interface ResponseCallback extends HttpCallback {
    void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg);

    void onHttpSuccessResponse(int tid, String className, Object modelObject);
}
