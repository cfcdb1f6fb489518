// Stub: stands in for the maker's volley fork's TimeoutError (the connection or read timed out).
package com.netease.volley;

public class TimeoutError extends VolleyError {
    public TimeoutError(Throwable cause) {
        super(cause);
    }
}
