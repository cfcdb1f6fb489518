package app.http.request;

import com.netease.volley.VolleyError;

/**
 * Listeners pass the request URL, null, then the raw body or the VolleyError.
 */
public interface GlobalErrorCallback {
    void onParseError(String str, String str2, String str3);

    void onVolleyError(String str, String str2, VolleyError volleyError);
}
