// Stub: stands in for the maker's volley fork's Response (parsed result or error, with its cache entry and backup result), written from its callers.
package com.netease.volley;

public class Response<T> {

    public interface Listener<T> {
        /** backResponse is the response parsed from the cached copy, when there was one. */
        void onResponse(T response, Response<?> backResponse);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }

    public T result;
    public Cache.Entry cacheEntry;
    public VolleyError error;
    public Response<?> backResult;

    private Response(T result, Cache.Entry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
    }

    private Response(VolleyError error) {
        this.error = error;
    }

    public static <T> Response<T> success(T result, Cache.Entry cacheEntry) {
        return new Response<T>(result, cacheEntry);
    }

    public static <T> Response<T> error(VolleyError error) {
        return new Response<T>(error);
    }

    public boolean isSuccess() {
        return error == null;
    }
}
