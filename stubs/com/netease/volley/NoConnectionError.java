// Stub: stands in for the maker's volley fork's NoConnectionError (the host could not be reached).
package com.netease.volley;

public class NoConnectionError extends VolleyError {
    public NoConnectionError(Throwable cause) {
        super(cause);
    }
}
