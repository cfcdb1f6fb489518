package app.http.request;

import com.netease.hearttouch.hthttp.HttpCallback;

/**
 * Listeners pass request tid and class name, then code and message, or data.
 */
public interface ResponseCallback extends HttpCallback {
    void onHttpErrorResponse(int i, String str, int i2, String str2);

    void onHttpSuccessResponse(int i, String str, Object obj);
}
