/*
 * Turns the Volley result of a WZP request into HttpCallback calls. onResponse records traffic,
 * takes the model class from the task, and hands the body, plus any raw Volley string as a backup,
 * to the parser's async fetch with a WzpResultHandler attached. onResponse2 then branches on the
 * ApiResponse code: success, 600 for re-login, 429 with a possible backup result and cache
 * refresh, 800, and every other failure. Along the way it reports metrics and notifies an optional
 * process-wide WzpGlobalCallback. The cache key given through setCacheKey lets those branches
 * evict or replace the Volley cache entry.
 */
package com.netease.talnolor.http.wzp;

import com.netease.caesarapm.android.apm.metrics.Field;
import com.netease.caesarapm.android.apm.metrics.MetricRecorder;
import app.http.request.HttpManager;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.hthttp.HttpRequest;
import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.volley.Response;
import com.netease.volley.VolleyError;
import com.netease.yanxuan.application.AppContext;
import com.netease.talnolor.common.util.AppVersionUtil;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.common.talnolor.util.log.TrafficMonitor;
import com.netease.talnolor.http.wzp.multipart.BaseWzpMultiPartRequestTask;
import com.netease.yxabstract.R;

import app.account.UserSession;
import analytics.EventTracker;
import app.config.AppEnvironment;
import app.device.DeviceInfo;
import app.filter3.FilterChain;
import app.network.ErrorLog;
import app.network.VolleyErrorMapper;
import net.rentarex.ApiResponse;
import net.rentarex.HttpRequester;
import net.rentarex.ResponseCallback;
import app.util.ToastUtils;
import util.clock.SystemUtil2;
import text.StringUtils2;
import app.util.HandlerUtil;
import app.util.ResourceUtil;

/**
 * Passes the Volley string response through the parser's async methods. Results reach the HttpCallback
 * callback from WzpResultHandler.onResponse2.
 */
public class WzpResponseHandler implements WzpResponseListener {

    /**
     * One global callback shared by every handler; it may be null, and each use checks for that.
     */
    public static WzpGlobalCallback globalListener;
    /**
     * Time of the last posted toast, shared by all handlers for throttling.
     */
    public static long lastToastTime = 0;
    public HttpCallback callback;

    public AbstractWzpRequest task;
    /**
     * Volley cache key for this request, used to drop the cached entry on code 600 or replace it
     * on 429; it stays null when never set.
     */
    public String cacheKey;

    public HttpRequester parser;
    /**
     * Overwritten in the constructor with SystemUtil2's clock and passed to the traffic record in
     * onResponse.
     */
    public long startTime = System.currentTimeMillis();
    public boolean isArrayResponse = false;

    public WzpResponseHandler(HttpCallback callback, AbstractWzpRequest task, HttpRequester jsonParser, boolean isArrayResponse) {
        this.callback = callback;
        this.task = task;
        this.startTime = SystemUtil2.getCurrentTimeMillis();
        this.parser = jsonParser;
        this.isArrayResponse = isArrayResponse;
    }

    /**
     * Gives the simple class name, or "null" for a null request, and appends the trace id for WZP
     * requests. The call can create that trace id if the request has none yet.
     */
    public static String describeRequest(HttpRequest request) {
        String reqName = (request != null) ? request.getClass().getSimpleName() : "null";
        return (request instanceof AbstractWzpRequest) ? (reqName + "; traceId=" + ((AbstractWzpRequest) request).getTraceId()) : reqName;
    }

    public static void showToast(final String toast) {
        showToastThrottled(toast);
    }

    /**
     * Example: a toast at 0 ms is posted, one at 2500 ms is dropped, and one at 3100 ms is posted.
     * lastToastTime moves only when a toast is posted, so dropped calls do not extend the window.
     * Posting to the main thread lets any thread call this.
     */
    public static void showToastThrottled(final String toast) {
        // 接口大量报错时，3秒内只弹一次Toast
        if (System.currentTimeMillis() - lastToastTime > 3000L) {
            HandlerUtil.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(toast);
                }
            });
            lastToastTime = System.currentTimeMillis();
        }
    }

    /**
     * Records a WzpRequestCError metric with device, user and version fields plus the task name
     * and the message.
     */
    public static void reportWzpError(String api, String msg) {
        Field field = Field.create();
        field.addString("brand", DeviceInfo.getBrand())
                .addString("userid", UserSession.getUserId())
                .addString("username", UserSession.getPrimaryUsername())
                .addString("model", DeviceInfo.getModel())
                .addInt("cl_VersionCode", AppVersionUtil.getVersionCode());
        field.addString("erroMsg", msg);
        field.addString("taskName", api);
        MetricRecorder.recordAsync("WzpRequestCError", null, field);
    }

    @Override
    public void onResponse(String response, Response<?> resultResponse) {
        // Stored first so that updateCacheOnSuccess can later put this response's cache entry
        // back.
        this.task.mLastValidResponse = resultResponse;
        //不把multipartrequst记录活动的使用流量
        if (!(this.task instanceof BaseWzpMultiPartRequestTask)) {
            TrafficMonitor.getInstance().recordResponse(this.task, this.startTime);
        }

        if (AppEnvironment.isDebugBuild()) {
            //避免出错 只在测试环境中运行
            response = FilterChain.getShared().apply(this.task, response);
        }

        // Without a callback nothing is parsed, although traffic was already recorded above.
        if (null == this.callback) {
            return;
        }

        @SuppressWarnings("unchecked")
        final Class cls = this.task.getModelClass();
        WzpResultHandler responseHandler = new WzpResultHandler(this, response, isArrayResponse, parser);

        String responseForBackup = null;
        // The raw Volley result, when it is a String, serves as the backup body; the parser uses
        // it only if the main body fails.
        if (resultResponse != null && resultResponse.result instanceof String) {
            responseForBackup = (String)resultResponse.result;
        }
        if (isArrayResponse) {
            parser.fetchListAsync(response, responseForBackup, cls, responseHandler);
        } else {
            parser.fetchAsync(response, responseForBackup, cls, responseHandler);
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        LogUtil.logInfoChunked("onErrorResponse", (error !=null)? error.toString() : "null");
        LogUtil.reportException(error);
        if (this.callback != null) {
            // Stays empty when the error or its message is null; the code comes from
            // VolleyErrorMapper.
            String msg = "";
            if (error != null && error.getMessage() != null) {
                msg = error.getMessage();
            }
            this.callback.onHttpErrorResponse(this.task.getTid(), this.task.getName(), VolleyErrorMapper.toErrorCode(error), msg);
        }
        // Sits outside the callback check, so every Volley error is logged whether or not a
        // callback exists.
        ErrorLog.logException(VolleyErrorMapper.toErrorCode(error), describeRequest(this.task), error, -1);
    }

    public static WzpGlobalCallback getGlobalListener() {
        return WzpResponseHandler.globalListener;
    }

    public static void setGlobalListener(WzpGlobalCallback globalListener) {
        WzpResponseHandler.globalListener = globalListener;
    }

    /**
     * Process-wide hooks that WzpResultHandler calls on success, re-login, server errors and
     * exceptions. getFallbackMessage supplies the error text used when the result handling itself
     * throws.
     */
    public interface WzpGlobalCallback {
        void onException(String task, Exception e);

        void onRetryAfterLogin(boolean isCacheFetch,
                               HttpRequester jsonParser,
                               AbstractWzpRequest newTask,
                               HttpCallback responseHandler);

        void onServerError(ApiResponse response);

        void onResult(AbstractWzpRequest task, ApiResponse response);

        String getFallbackMessage();
        
    }

    @Override
    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    /**
     * Result callback created for each response; it reads the callback, task and cache key from
     * owner.
     */
    public static class WzpResultHandler implements ResponseCallback {
        public String responseBody;
        public boolean fromCache = false;
        public WzpResponseHandler owner;
        public HttpRequester parser;

        public WzpResultHandler(WzpResponseHandler owner, String responseBody, boolean fromCache, HttpRequester parser) {
            this.owner = owner;
            this.responseBody = responseBody;
            this.fromCache = fromCache;
            this.parser = parser;
        }

        /**
         * 备用结果解析成功时，用备用结果回调成功，并用最近一次有效响应更新缓存
         * @param owner 发起请求的处理器
         * @param response 解析得到的ApiResponse
         * @param callback 回调
         */
        public final void updateCacheOnSuccess(WzpResponseHandler owner, ApiResponse response, HttpCallback callback) {
            // The chained check is repeated here, so nothing happens unless the backup succeeded.
            // The cache write uses owner.task.mLastValidResponse, which onResponse sets before
            // parsing starts.
            if (null != response.getChained() && response.getChained().isSuccess()) {
                owner.task.onBeforeUserNativeCache();
                callback.onHttpSuccessResponse(owner.task.getTid(), owner.task.getName(), response.getChained().getData());
                if (owner.cacheKey != null) {
                    HttpManager.getRequestQueue().getCache().remove(owner.cacheKey);
                    HttpManager.getRequestQueue().getCache().put(owner.cacheKey, owner.task.mLastValidResponse.cacheEntry);
                }
                if (response.getCode() == 429) {
                    EventTracker.getInstance().trackWithParams("special_index_httpcache429", "index", null);
                }
            }
        }

        @Override
        public void onResponse2(ApiResponse parseResult) {
            HttpCallback callback = owner.callback;
            AbstractWzpRequest task = owner.task;
            String requestDesc = describeRequest(task);
            try {
                // A null parseResult comes from an empty main body and is reported as -400 in the
                // else branch below.
                if (null != parseResult) {
                    if (parseResult.isSuccess()) {
                        callback.onHttpSuccessResponse(task.getTid(), task.getName(), parseResult.getData());
                        if (WzpResponseHandler.getGlobalCallback() != null) {
                            WzpResponseHandler.getGlobalCallback().onResult(task, parseResult);
                        }
                        // Tracks a success that was delivered while no network is available.
                        if(!NetworkUtil.isNetworkAvailable()){
                            EventTracker.getInstance().trackWithParams("special_index_httpcache", "index", null);
                        }
                    } else {
                        // The cache entry is dropped before either outcome below, so it is gone
                        // even when no retry follows.
                        if (parseResult.getCode() == 600) {
                            if (this.owner.cacheKey != null) {
                                HttpManager.getRequestQueue().getCache().remove(this.owner.cacheKey);
                            }
                            // Tasks that opt out get error 600 with the server's errorMsg, and the
                            // early return skips reportWzpError below.
                            if(!task.needAutoReloadAfterLogin()){
                                callback.onHttpErrorResponse(task.getTid(), task.getName(), 600, parseResult.getJson().getString("errorMsg"));
                                return;
                            }
                            // Otherwise the callback is not called here: the global callback
                            // receives the task, parser and callback to retry, and with no global
                            // callback no result is delivered at all.
                            if (WzpResponseHandler.getGlobalCallback() != null) {
                                WzpResponseHandler.getGlobalCallback().onRetryAfterLogin(fromCache, parser, task, callback);
                            }
                        } else  if (parseResult.getCode() == 429) {
                            // A backup body that parsed as success is delivered in place of the
                            // error. Otherwise the error goes to the callback and the scheme tag
                            // is shown as a throttled toast.
                            if (null != parseResult.getChained() && parseResult.getChained().isSuccess()) {
                                this.updateCacheOnSuccess(owner, parseResult, callback);
                            } else {
                                callback.onHttpErrorResponse(task.getTid(), task.getName(), parseResult.getCode(), parseResult.getErrorMessage());
                                showToast(parseResult.getTag());
                            }
                            String errorInfo = task.getApi() + " " + task.getName() + parseResult.getCode() + parseResult.getErrorMessage();
                            LogUtil.reportError(errorInfo);
                        } else {
                            // For code 800, onServerError is notified before the callback gets the
                            // error.
                            if (parseResult.getCode() == 800) {
                                if (WzpResponseHandler.getGlobalCallback() != null) {
                                    WzpResponseHandler.getGlobalCallback().onServerError(parseResult);
                                }
                                callback.onHttpErrorResponse(task.getTid(), task.getName(), parseResult.getCode(), parseResult.getErrorMessage());
                                String msg = task.getApi() + " " + task.getName() + parseResult.getCode() + parseResult.getErrorMessage();
                                LogUtil.reportError(msg);
                            } else {
                                callback.onHttpErrorResponse(task.getTid(), task.getName(), parseResult.getCode(), parseResult.getErrorMessage());
                                // -400 is the code parseSingle sets when parsing throws, so the
                                // raw body is recorded alongside.
                                if (parseResult.getCode() == -400) {
                                    TrafficMonitor.getInstance().recordParseError(task, responseBody);
                                }
                                String msg = task.getApi() + " " + task.getName() + parseResult.getCode() + parseResult.getErrorMessage();
                                LogUtil.reportError(msg);
                                if (WzpResponseHandler.getGlobalCallback() != null) {
                                    WzpResponseHandler.getGlobalCallback().onException(task.getApi(), new Exception(task.getName() + parseResult.getCode() + parseResult.getErrorMessage()));
                                }
                            }
                        }

                        // Reached by every failure branch except the early return for 600, so a
                        // 429 is reported even when the backup result was delivered.
                        if (!parseResult.isSuccess()) {
                            reportWzpError(task.getApi(), task.getApi() + " " + task.getName() + parseResult.getCode() + parseResult.getErrorMessage());
                        }

                    }
                } else {
                    String msg = "task = " + task.getApi() + " " + requestDesc + "; parseResult is null";
                    LogUtil.reportException(new Exception(msg));
                    WzpResponseHandler.reportWzpError(task.getApi(), msg);
                    callback.onHttpErrorResponse(task.getTid(), task.getName(), -400, msg);
                    ErrorLog.logErrorCode(-400, StringUtils2.concat(requestDesc, ": ", msg));
                    if (WzpResponseHandler.getGlobalCallback() != null) {
                        WzpResponseHandler.getGlobalCallback().onException(task.getApi(), new Exception(msg));
                    }
                }
            } catch (Exception e) {
                // Catches exceptions from any step above, including ones thrown by the callback,
                // so a callback can receive this -400 error after its own success call. The text
                // comes from the global callback's getFallbackMessage, falling back to the
                // network_load_fail string.
                String errorMsg = (WzpResponseHandler.getGlobalListener() != null && WzpResponseHandler.getGlobalListener().getFallbackMessage() != null) ? WzpResponseHandler.getGlobalListener().getFallbackMessage() :
                        ResourceUtil.getString2(R.string.network_load_fail);
                callback.onHttpErrorResponse(task.getTid(),
                        task.getName(),
                        -400,
                        errorMsg);
                ErrorLog.logException(-400, requestDesc, e, 3);
                LogUtil.reportException(new Exception(e));

                WzpResponseHandler.reportWzpError(task.getApi(), e.getMessage());
                if (WzpResponseHandler.getGlobalCallback() != null) {
                    WzpResponseHandler.getGlobalCallback().onException(task.getApi(), e);
                }
            }
        }
    }

    /**
     * Returns the same field as getGlobalListener.
     */
    public static WzpGlobalCallback getGlobalCallback() {
        return WzpResponseHandler.globalListener;
    }
}
