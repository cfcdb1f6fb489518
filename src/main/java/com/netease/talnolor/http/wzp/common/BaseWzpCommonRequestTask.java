/*
 * Base for WZP tasks that send query, header and body maps through the shared request queue. The
 * async query and queryArray build a WzpRequest with a wrapped listener and give that listener the
 * request's cache key. They then either enqueue the request with priority and cache flags, or park
 * it in wzpRequest when the API depends on A/B config that isn't loaded yet. In that case they
 * register with ABTestManager, and onABTestInfoUpdate later sends the request and unregisters.
 * syncQuery instead blocks on a RequestFuture and parses the raw string with the given
 * HttpRequester.
 */
package com.netease.talnolor.http.wzp.common;

import abtest.ABTestManager;
import abtest.AbtConfigHolder;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.volley.Request;
import com.netease.volley.toolbox.RequestFuture;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.http.wzp.AbstractWzpRequest;
import com.netease.talnolor.http.wzp.DefaultWzpJsonParser;
import com.netease.talnolor.http.wzp.WzpConstants;
import com.netease.talnolor.http.wzp.WzpRequest;
import com.netease.talnolor.http.wzp.WzpResponseListener;
import app.apm.sdk.core.util.DebugLog;
import net.rentarex.ApiResponse;
import net.rentarex.HttpRequester;
import net.rentarex.JsonResponseParser;

abstract public class BaseWzpCommonRequestTask extends AbstractWzpRequest implements ABTestManager.ABTestInfoListener {
    private static final String TAG = "BaseWzpCommonRequestTask";
    protected static final String CONTENT_TYPE_JSON_UTF8 = "application/json; charset=utf-8";
    protected static final String CONTENT_TYPE_JSON = "application/json;";
    /**
     * Applied only by the private query(WzpRequest); syncQuery never sets it.
     */
    private Request.Priority mPriority = Request.Priority.NORMAL;
    /**
     * Holds the last request built by query or queryArray so a deferred request can be sent from
     * onABTestInfoUpdate; building another request first replaces it.
     */
    protected WzpRequest wzpRequest;

    /**
     * 设置优先级
     */
    public void setPriority(Request.Priority priority) {
        mPriority = priority;
    }

    public Object syncQuery() {
        // Uses the shared JsonResponseParser; syncQueryArray differs only in parsing the result as
        // a list.
        return syncQuery(JsonResponseParser.getInstance());
    }

    public Object syncQueryArray() {
        return syncQueryArray(JsonResponseParser.getInstance());
    }

    public BaseWzpCommonRequestTask() {
        super();
    }

    public BaseWzpCommonRequestTask(final int method, final int appId, final int serviceId) {
        super(method, appId, serviceId);
    }

    public BaseWzpCommonRequestTask(final int method, final int appid,
                                    final WzpConstants.WzpTaskType taskType) {
        super(method, WzpConstants.getWzpVersion(), appid, taskType);
    }


    @Override
    public Request<String> query(HttpCallback callback) {
        return query(callback, null);
    }

    @Override
    public Request<String> queryArray(HttpCallback callback) {
        return queryArray(callback, null);
    }

    @Override
    public Request<String> query(final HttpCallback callback,
                                 final HttpRequester parser) {
        // A null parser falls back to DefaultWzpJsonParser; one listener object serves as both the
        // success and the error listener.
        final WzpResponseListener btiresponseListener = getListenerWrap(
                callback, parser != null ? parser : DefaultWzpJsonParser.getInstance());
        wzpRequest = new WzpRequest(mMethod, mAppId, mServiceId, getApi(), btiresponseListener,
                btiresponseListener, mQueryParamsMap, mHeaderMap, mBodyMap, getTraceId());

        btiresponseListener.setCacheKey(wzpRequest.getCacheKey());
        // Deferral needs both conditions: A/B config not yet loaded and an API marked as strongly
        // depending on it. The caller then gets null instead of a Request.
        if (!AbtConfigHolder.getInstance().isLoaded() && isApiStrongDependOnABTest()) {
            ABTestManager.getInstance().addListener(this);
            return null;
        } else {
            return query(wzpRequest);
        }
    }

    @Override
    public Request<String> queryArray(final HttpCallback callback,
                                      final HttpRequester parser) {
        // Same flow as query, but the array listener wrapper is used so the response is parsed as
        // a list.
        final WzpResponseListener wzpResponseListener = getArrayListenerWrap(
                callback, parser != null ? parser : DefaultWzpJsonParser.getInstance());
        wzpRequest = new WzpRequest(mMethod, mAppId, mServiceId, getApi(), wzpResponseListener,
                wzpResponseListener, mQueryParamsMap, mHeaderMap, mBodyMap, getTraceId());

        wzpResponseListener.setCacheKey(wzpRequest.getCacheKey());
        if (!AbtConfigHolder.getInstance().isLoaded() && isApiStrongDependOnABTest()) {
            ABTestManager.getInstance().addListener(this);
            return null;
        } else {
            return query(wzpRequest);
        }
    }

    public Object syncQuery(final HttpRequester parser) {
        return syncQuery(parser, false);
    }

    public Object syncQueryArray(final HttpRequester parser) {
        return syncQuery(parser, true);
    }

    public Object syncQuery(final HttpRequester parser, boolean isList) {
        // The future acts as both listener and error listener, so get() either returns the body or
        // throws once the request fails.
        RequestFuture<String> future = RequestFuture.newFuture();

        WzpRequest request = new WzpRequest(mMethod, mAppId, mServiceId, getApi(), future,
                future, mQueryParamsMap, mHeaderMap, mBodyMap, getTraceId());

        // Goes straight to the queue, without the priority, cache flags or A/B deferral of the
        // async path.
        mQueue.add(request);

        try {
            // Blocks the calling thread, with no time limit, until Volley delivers a response or
            // an error.
            String result = future.get();
            ApiResponse response;
            if (isList) {
                response = parser.fetchList(result, null, getModelClass());
            } else {
                response = parser.fetch(result, null, getModelClass());
            }
            // A null parse result, an unsuccessful response and any exception all fall through to
            // return null, so callers cannot tell them apart from a successful null payload.
            if (response != null) {
                if (response.isSuccess()) {
                    return response.getData();
                } else {
                    DebugLog.log("onErrorResponse: " + response.getErrorMessage());
                }
            }
        } catch (Exception e) {
            LogUtil.logError(TAG, e.toString());
        }
        return null;
    }

    private Request<String> query(WzpRequest request) {
        // Priority and both cache flags are set before add, so the queue sees them when it
        // dispatches the request.
        request.setPriority(mPriority);
        request.setShouldCache(this.shouldCache());
        request.setShouldForceNativeCache(this.shouldForceNativeCache());
        // The cast relies on Volley's add returning the request it was given.
        return (Request<String>) mQueue.add(request);
    }

    @Override
    public void onABTestInfoUpdate(boolean needRefresh, int errorCode, String errorMessage) {
        // Sends the stored request whatever needRefresh or errorCode say, so a failed A/B load
        // still lets it go out. Removing the listener afterwards keeps later updates from sending
        // it again.
        query(wzpRequest);
        ABTestManager.getInstance().removeListener(this);
    }
}
