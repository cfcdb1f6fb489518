/*
 * Hooks that FastJsonRequest invokes, when one is registered, to edit outgoing headers in place
 * and to see raw network responses.
 */
package app.http.request;

import com.netease.volley.NetworkResponse;
import com.netease.volley.Request;

import java.util.Map;

public interface RequestInterceptor {
    void onNetworkResponse(Request request, NetworkResponse networkResponse);

    void onRequestHeaders(Map<String, String> map);
}
