/*
 * Attaches the stored cookies to each outgoing request's headers and saves the Set-Cookie value of
 * each response through CookieUtils.
 */
package app.net.http;

import com.netease.volley.NetworkResponse;
import com.netease.volley.Request;

import app.http.request.RequestInterceptor;

import java.util.Map;

public class CookieInterceptor implements RequestInterceptor {
    @Override
    public void onRequestHeaders(Map<String, String> headers) {
        CookieUtils.applyCookies(headers);
    }

    @Override
    public void onNetworkResponse(Request request, NetworkResponse response) {
        Map<String, String> headers = response.headers;
        if (headers == null) {
            return;
        }
        String cookie = headers.get("Set-Cookie");
        // A response without a Set-Cookie header passes null here, which storeCookie ignores.
        CookieUtils.storeCookie(cookie);

        String url = request.getUrl();
        if (url == null) {

        }
    }
}
