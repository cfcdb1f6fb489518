/*
 * Sends subclass-defined requests through the shared queue, either asynchronously with a listener
 * that reports to an HttpCallback or synchronously by blocking on a RequestFuture. Each path takes
 * the url from getUrl, appends query parameters for some methods and builds the request with
 * newStringRequest, which by default wraps the body and header maps in a JsonBodyRequest. Calls
 * without a parser use HttpManager's current one.
 */
package com.netease.hearttouch.hthttp;

import android.net.Uri;

import com.netease.volley.Request;
import com.netease.volley.Response;
import com.netease.volley.toolbox.RequestFuture;
import com.netease.volley.toolbox.StringRequest;

import app.apm.sdk.core.util.DebugLog;
import net.rentarex.ApiResponse;
import net.rentarex.HttpRequester;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * query request.
 *
 * covert the method as query request.
 */
public abstract class QueryRequest extends  AbstractHttpRequest {
    public QueryRequest(int method) {
        super(method);
    }

    public Request<String> query(HttpCallback callback) {
        return this.query(callback, HttpManager.getParser());
    }


    public Request<String> queryArray(HttpCallback callback) {
        return this.queryArray(callback, HttpManager.getParser());
    }

    public Object syncQuery() {
        return this.syncQuery(HttpManager.getParser());
    }


    public List syncQueryArray() {
        return this.syncQueryArray(HttpManager.getParser());
    }

    public Request<String> query(HttpCallback callback, HttpRequester parser) {
        return query(new ModelResponseListener(callback, this, parser));
    }

    public Request<String> queryArray(HttpCallback callback, HttpRequester parser) {
        return query(new ArrayResponseListener(callback, this, parser));
    }

    /**
     * Blocks the calling thread with no timeout until the request completes. It returns the parsed
     * data, or null when parsing yields nothing, the API reports failure or any exception is
     * thrown, including a network error raised from future.get(), so callers cannot tell a null
     * payload from a failure.
     */
    public Object syncQuery(HttpRequester requester) {
        if (requester == null) {
            requester = HttpManager.getParser();
        }

        RequestFuture<String> future = RequestFuture.newFuture();

        String url = getUrl();
        url = getQueryUrl(url);

        // The future is passed as both listeners, so either outcome resolves it.
        StringRequest stringRequest = newStringRequest(mMethod, url, future, (Response.ErrorListener) future, mBodyMap, mHeaderMap);

        mQueue.add(stringRequest);

        try {
            // Block and wait for the future to resolve
            ApiResponse apiResponse = requester.fetch(future.get(), null, getModelClass());
            if (apiResponse != null) {
                if (apiResponse.isSuccess()) {
                    return apiResponse.getData();
                } else {
                    DebugLog.error("onErrorResponse: " + apiResponse.getErrorMessage());

                    return null;
                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }



        return null;
    }



    /**
     * Same flow as syncQuery, but parses with fetchList.
     */
    public List syncQueryArray(HttpRequester requester) {
        if (requester == null) {
            requester = HttpManager.getParser();
        }

        RequestFuture<String> future = RequestFuture.newFuture();

        String url = getUrl();
        url = getQueryUrl(url);

        StringRequest stringRequest = newStringRequest(mMethod, url, future, (Response.ErrorListener) future, mBodyMap, mHeaderMap);

        mQueue.add(stringRequest);

        try {
            // Block and wait for the future to resolve
            ApiResponse apiResponse = requester.fetchList(future.get(), null, getModelClass());
            if (apiResponse != null) {
                if (apiResponse.isSuccess()) {
                    // A payload that is not a List throws ClassCastException here, and the catch
                    // below turns it into null.
                    return (List) apiResponse.getData();
                } else {
                    DebugLog.error("onErrorResponse: " + apiResponse.getErrorMessage());

                    return null;
                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }

        return null;
    }



    /**
     * Returns what the queue's add returns, so callers can keep the request and cancel it later.
     */
    private Request<String> query(ModelResponseListener modelResponseListener) {
        String url = getUrl();

        url = getQueryUrl(url);

        StringRequest stringRequest = newStringRequest(mMethod, url, modelResponseListener, modelResponseListener, mBodyMap, mHeaderMap);
        return mQueue.add(stringRequest);
    }


    /**
     * generator str request.
     */
    public StringRequest newStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, Map<String, Object> bodyMap, Map<String, String> headerMap) {
        // All three sending paths build their request here, so a subclass can override this to
        // change the request type.
        StringRequest jsonRequest = null;
        jsonRequest = new JsonBodyRequest(method, url, listener, errorListener, bodyMap, headerMap);
        return jsonRequest;
    }


    private String getQueryUrl(String url) {
        // only these request methods carry the query parameters in the url
        if (mMethod == 0 || mMethod == 3 ) {
            Uri uri = Uri.parse(url);
            // For other methods this block is skipped, and mQueryParamsMap is not sent.
            if (!mQueryParamsMap.isEmpty()) {


                // Example: B/x with {a=1, b=2} becomes B/x?a=1&b=2. The pair order follows HashMap
                // iteration, and Uri.Builder encodes each value.
                Iterator<String> iterator = mQueryParamsMap.keySet().iterator();

                Uri.Builder builder = uri.buildUpon();
                while (iterator.hasNext()) {
                    String key  = iterator.next();
                    builder.appendQueryParameter(key, mQueryParamsMap.get(key));
                }

                url  =builder.toString();
            }
        }

        return url;
    }

 }
