/*
 * Runs a BaseRequest through Volley in one of two ways: asynchronously, with a listener that
 * reports to a ResponseCallback, or synchronously, blocking on a RequestFuture. Both paths append
 * query params to the URL for methods 0 and 3, wrap the request's body and header maps in a
 * FastJsonRequest via newStringRequest, and add it to the shared queue. Single-object paths parse
 * with fetchObject and list paths with fetchArray, using the default parser when none is given.
 */
package app.http.request;

import android.net.Uri;

import app.log.Logger2;
import com.netease.volley.Request;
import com.netease.volley.Response;
import com.netease.volley.toolbox.RequestFuture;
import com.netease.volley.toolbox.StringRequest;
import net.rentarex.ApiClient;
import net.rentarex.ApiResponse;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class HttpRequest extends BaseRequest {
    public HttpRequest(int method) {
        super(method);
    }

    private String getQueryUrl(String url) {
        // Only methods 0 and 3 get mQueryParamsMap appended; other methods use the URL unchanged
        // and do not send that map here.
        if (this.mMethod == 0 || this.mMethod == 3) {
            Uri uri = Uri.parse(url);
            if (!this.mQueryParamsMap.isEmpty()) {
                Iterator<String> ite = this.mQueryParamsMap.keySet().iterator();
                Uri.Builder ub = uri.buildUpon();
                while (ite.hasNext()) {
                    String key = ite.next();
                    ub.appendQueryParameter(key, this.mQueryParamsMap.get(key));
                }
                return ub.toString();
            }
            return url;
        }
        return url;
    }

    /**
     * Subclasses can override this to build another StringRequest type. The body map goes where
     * FastJsonRequest expects its query map, and FastJsonRequest uses it for both params and the
     * JSON body.
     */
    public StringRequest newStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, Map<String, Object> bodyMap, Map<String, String> headerMap) {
        return new FastJsonRequest(method, url, listener, errorListener, bodyMap, headerMap);
    }

    @Override
    public Request<String> query(ResponseCallback callback) {
        return query(callback, HttpManager.getDefaultParser());
    }

    @Override
    public Request<String> queryArray(ResponseCallback callback) {
        return queryArray(callback, HttpManager.getDefaultParser());
    }

    public Object syncQuery() {
        return syncQuery(HttpManager.getDefaultParser());
    }

    public List syncQueryArray() {
        return syncQueryArray(HttpManager.getDefaultParser());
    }

    @Override
    public Request<String> query(ResponseCallback callback, ApiClient parser) {
        return query(new DefaultResponseListener(callback, this, parser));
    }

    @Override
    public Request<String> queryArray(ResponseCallback callback, ApiClient parser) {
        // Same send path as query, but JsonResponseListener parses with fetchArray.
        return query(new JsonResponseListener(callback, this, parser));
    }

    public Object syncQuery(ApiClient parser) {
        if (parser == null) {
            parser = HttpManager.getDefaultParser();
        }
        RequestFuture<String> futureRequest = RequestFuture.newFuture();
        String query_url = getQueryUrl(getUrl());
        // The future is both the success and the error listener, so get() returns the body string
        // or throws on a transport error.
        StringRequest request = newStringRequest(this.mMethod, query_url, futureRequest, futureRequest, this.mBodyMap, this.mHeaderMap);
        this.mQueue.add(request);
        // Blocks the calling thread until the response arrives. Any exception, a null parse result
        // or an API failure all return null, so callers cannot tell them apart.
        try {
            ApiResponse apiResponse = parser.fetchObject(futureRequest.get(), null, getModelClass());
            if (apiResponse != null) {
                if (apiResponse.isSuccess()) {
                    return apiResponse.getData();
                }
                Logger2.error("onErrorResponse: " + apiResponse.getErrorMessage());
                return null;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public List syncQueryArray(ApiClient parser) {
        if (parser == null) {
            parser = HttpManager.getDefaultParser();
        }
        RequestFuture<String> futureRequest = RequestFuture.newFuture();
        String query_url = getQueryUrl(getUrl());
        StringRequest request = newStringRequest(this.mMethod, query_url, futureRequest, futureRequest, this.mBodyMap, this.mHeaderMap);
        this.mQueue.add(request);
        try {
            ApiResponse apiResponse = parser.fetchArray(futureRequest.get(), null, getModelClass());
            if (apiResponse != null) {
                if (apiResponse.isSuccess()) {
                    // A data value that is not a List makes this cast throw, and the catch turns
                    // that into null.
                    return (List) apiResponse.getData();
                }
                Logger2.error("onErrorResponse: " + apiResponse.getErrorMessage());
                return null;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Also accepts JsonResponseListener, which extends DefaultResponseListener; returns the queued
     * request so callers can cancel it.
     */
    private Request<String> query(DefaultResponseListener dir) {
        String query_url = getQueryUrl(getUrl());
        StringRequest request = newStringRequest(this.mMethod, query_url, dir, dir, this.mBodyMap, this.mHeaderMap);
        return this.mQueue.add(request);
    }
}
