/*
 * Volley hook that keeps cookies in step with the user session. It stores each response's
 * Set-Cookie value through CookieUtils and adds the stored cookies to each outgoing request's
 * headers.
 */
package app.network;

import com.netease.hearttouch.hthttp.RequestHandler;
import com.netease.volley.NetworkResponse;
import com.netease.volley.Request;

import java.util.Map;

public class CookieInterceptor implements RequestHandler {
    @Override
    public void onNetworkResponse(Request request, NetworkResponse netResp) {
        Map<String, String> responseHeaders = netResp.headers;
        // A response without a header map has no cookies to store. Returning here keeps setCookie
        // from running.
        if (responseHeaders == null) {
            return;
        }
        // 处理Set-Cookie字段
        String cookieStr = responseHeaders.get("Set-Cookie");
        // A missing Set-Cookie header gives null, and setCookie ignores null.
        CookieUtils.setCookie(cookieStr);
        request.getUrl();
    }

    @Override
    public void applyHeaders(Map<String, String> headers) {
        // 添加 Cookie
        CookieUtils.attachCookies(headers);
    }
}
