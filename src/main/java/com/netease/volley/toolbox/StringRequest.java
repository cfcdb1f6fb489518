package com.netease.volley.toolbox;

import com.netease.volley.NetworkResponse;
import com.netease.volley.Request;
import com.netease.volley.Response;
import com.netease.volley.Response.ErrorListener;
import com.netease.volley.Response.Listener;

import java.io.UnsupportedEncodingException;

public class StringRequest extends Request<String> {
    public Listener<String> mListener;

    /**
     * Creates a new request with the given method.
     *  @param method      the request {@link Method} to use
     * @param url         URL to fetch the string at
     * @param listener    Listener to receive the String response
     * @param errorListener Error listener, or null to ignore errors
     */
    public StringRequest(int method, String url, Listener<String> listener,
            ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Drops the listener once the request finishes, so a response delivered afterwards reaches
        // nobody and the listener is no longer referenced.
        mListener = null;
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // The charset comes from the response headers. If the JVM does not support that
            // charset name, the bytes are decoded with the platform default charset instead.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public void deliverResponse(String response) {
        // Needed because onFinish sets the listener to null. In this overload the second callback
        // argument is always null.
        if (null != mListener)
            mListener.onResponse(response, null);
    }

    /**
     * Creates a new GET request.
     *  @param url         URL to fetch the string at
     * @param listener    Listener to receive the String response
     * @param errorListener Error listener, or null to ignore errors
     */
    public StringRequest(String url, Listener<String> listener, ErrorListener errorListener) {
        // Passes method 0 to the main constructor.
        this(0, url, listener, errorListener);
    }

    /**
     * Same as the String overload, but it also forwards backResult to the listener.
     */
    @Override
    public void deliverResponse(Response<String> response) {
        if (null != mListener)
            mListener.onResponse(response.result, response.backResult);
    }
}
