// Stub: stands in for the maker's volley fork's VolleyError (a failed request, with the HTTP answer if any), written from its callers.
package com.netease.volley;

public class VolleyError extends Exception {
    public final NetworkResponse networkResponse;
    public long networkTimeMs;

    public VolleyError() {
        networkResponse = null;
    }

    public VolleyError(NetworkResponse response) {
        super(response == null ? null : "HTTP " + response.statusCode);
        networkResponse = response;
    }

    public VolleyError(String message) {
        super(message);
        networkResponse = null;
    }

    public VolleyError(String message, Throwable cause) {
        super(message, cause);
        networkResponse = null;
    }

    public VolleyError(Throwable cause) {
        super(cause);
        networkResponse = null;
    }
}
