// Stub: stands in for the maker's volley fork's Request (one HTTP call, its body, headers and delivery), written from its callers.
package com.netease.volley;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Map;

public abstract class Request<T> implements Comparable<Request<T>> {

    public interface Method {
        int DEPRECATED_GET_OR_POST = -1;
        int GET = 0;
        int POST = 1;
        int PUT = 2;
        int DELETE = 3;
        int HEAD = 4;
        int OPTIONS = 5;
        int TRACE = 6;
        int PATCH = 7;
    }

    public enum Priority {
        LOW,
        NORMAL,
        HIGH,
        IMMEDIATE
    }

    private static final String DEFAULT_PARAMS_ENCODING = "UTF-8";
    private static final int DEFAULT_TIMEOUT_MS = 10000;

    private final int mMethod;
    private final String mOriginUrl;
    private String mUrl;
    private final Response.ErrorListener mErrorListener;
    private Object mTag;
    private volatile boolean mCanceled;
    private boolean mShouldCache = true;
    private boolean mShouldForceNativeCache;
    private Priority mPriority = Priority.NORMAL;
    private int mSequence;
    private RequestQueue mRequestQueue;

    public Request(int method, String url, Response.ErrorListener listener) {
        mMethod = method;
        mOriginUrl = url;
        mUrl = url;
        mErrorListener = listener;
    }

    public int getMethod() {
        return mMethod;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getOriginUrl() {
        return mOriginUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setRedirectUrl(String url) {
        mUrl = url;
    }

    public String getCacheKey() {
        return mMethod + ":" + getUrl();
    }

    public Request<?> setTag(Object tag) {
        mTag = tag;
        return this;
    }

    public Object getTag() {
        return mTag;
    }

    public Response.ErrorListener getErrorListener() {
        return mErrorListener;
    }

    public void cancel() {
        mCanceled = true;
    }

    public boolean isCanceled() {
        return mCanceled;
    }

    public final Request<?> setShouldCache(boolean shouldCache) {
        mShouldCache = shouldCache;
        return this;
    }

    public boolean shouldCache() {
        return mShouldCache;
    }

    /** The queue keeps this request's response in its cache even where shouldCache says not to. */
    public void setShouldForceNativeCache(boolean force) {
        mShouldForceNativeCache = force;
    }

    public boolean shouldForceNativeCache() {
        return mShouldForceNativeCache;
    }

    public void setPriority(Priority priority) {
        mPriority = priority;
    }

    public Priority getPriority() {
        return mPriority;
    }

    /**
     * Fixed at 10 seconds, with no retry policy; Volley takes it from DefaultRetryPolicy, 2500 ms
     * by default, and may retry.
     */
    public int getTimeoutMs() {
        return DEFAULT_TIMEOUT_MS;
    }

    public Map<String, String> getHeaders() throws AuthFailureError {
        return Collections.emptyMap();
    }

    public Map<String, String> getParams() throws AuthFailureError {
        return null;
    }

    public String getParamsEncoding() {
        return DEFAULT_PARAMS_ENCODING;
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=" + getParamsEncoding();
    }

    /** The url-encoded params, or null when there are none. */
    public byte[] getBody() throws AuthFailureError {
        Map<String, String> params = getParams();
        if (params == null || params.isEmpty()) {
            return null;
        }
        StringBuilder encoded = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (encoded.length() > 0) {
                    encoded.append('&');
                }
                encoded.append(URLEncoder.encode(entry.getKey(), getParamsEncoding()))
                        .append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), getParamsEncoding()));
            }
            return encoded.toString().getBytes(getParamsEncoding());
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Encoding not supported: " + getParamsEncoding(), e);
        }
    }

    /** Called on the network thread right before the request is sent. */
    public void prepare() {
    }

    /** Called once the request is done, delivered or canceled. */
    public void onFinish() {
    }

    /**
     * The tag is ignored in this stub; Volley records it as an event-log marker.
     */
    public void finish(String tag) {
        if (mRequestQueue != null) {
            mRequestQueue.finish(this);
        }
        onFinish();
    }

    void setRequestQueue(RequestQueue requestQueue) {
        mRequestQueue = requestQueue;
    }

    void setSequence(int sequence) {
        mSequence = sequence;
    }

    public abstract Response<T> parseNetworkResponse(NetworkResponse response);

    public VolleyError parseNetworkError(VolleyError volleyError) {
        return volleyError;
    }

    public abstract void deliverResponse(T response);

    /** Hands on the response with its backup result; by default only the result. */
    public void deliverResponse(Response<T> response) {
        deliverResponse(response.result);
    }

    public void deliverError(VolleyError error) {
        if (mErrorListener != null) {
            mErrorListener.onErrorResponse(error);
        }
    }

    @Override
    public int compareTo(Request<T> other) {
        Priority left = getPriority();
        Priority right = other.getPriority();
        return left == right ? mSequence - other.mSequence : right.ordinal() - left.ordinal();
    }

    @Override
    public String toString() {
        return (mCanceled ? "[X] " : "[ ] ") + getUrl() + " " + getPriority() + " " + mSequence;
    }
}
