/*
 * Receives app-wide reports of response parse failures and transport errors; the listeners here
 * pass null as traceId.
 */
package app.http.request;

import com.netease.volley.VolleyError;

public interface GlobalErrorCallback {
    void onParseError(String url, String traceId, String response);

    void onVolleyError(String url, String traceId, VolleyError error);
}
