// Stub: stands in for the maker's volley fork's AuthFailureError (a request's headers or body could not be made, or the server refused it, 401/403).
package com.netease.volley;

public class AuthFailureError extends VolleyError {
    public AuthFailureError() {
    }

    public AuthFailureError(String message) {
        super(message);
    }

    public AuthFailureError(NetworkResponse response) {
        super(response);
    }
}
