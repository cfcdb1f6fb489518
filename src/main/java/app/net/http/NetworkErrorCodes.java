/*
 * Maps a Volley error to the numeric codes that NetworkErrorHandler checks: no connection gives
 * -900, timeout gives -902, and any other error, null included, gives -100.
 */
package app.net.http;

import com.netease.volley.NoConnectionError;
import com.netease.volley.TimeoutError;
import com.netease.volley.VolleyError;

import app.http.request.HttpStatus;

public class NetworkErrorCodes extends HttpStatus {
    /**
     * 获取错误码.
     */
    public static int getErrorCode(VolleyError volleyError) {
        int code = -100;

        if (volleyError instanceof NoConnectionError) {
            // 网络不可用
            code = -900;
        } else if (volleyError instanceof TimeoutError) {
            // 网络超时
            code = -902;
        }
        return code;
    }
}
