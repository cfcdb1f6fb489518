/*
 * Maps Volley errors to the negative codes ErrorHandler understands.
 */
package app.network;

import com.netease.hearttouch.hthttp.StatusCodes;
import com.netease.volley.NoConnectionError;
import com.netease.volley.TimeoutError;
import com.netease.volley.VolleyError;

public class VolleyErrorMapper extends StatusCodes {

    public static int toErrorCode(VolleyError error) {
        if (error instanceof NoConnectionError) {
            // 网络异常
            return -900;
        } else if (error instanceof TimeoutError) {
            // 网络超时
            return -902;
        } else {
            // Every other VolleyError gives -100, which ErrorHandler turns into a
            // connectivity-dependent message.
            return -100;
        }
    }
}
