/*
 * Observer for transport failures and body parse failures, each reported with the request url.
 */
package com.netease.hearttouch.hthttp;

import com.netease.volley.VolleyError;

/**
 * error callback.
 */
public interface HttpErrorHandler {
    public void onVolleyError(String url, String traceId, VolleyError error);

    public void onParseError(String url, String traceId, String response);
}
