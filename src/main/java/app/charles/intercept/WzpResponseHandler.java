/*
 * Handles the raw reply to one WzpHttpTask: onResponse stores the Volley response on the task,
 * reports timing, lets the test-environment processor chain rewrite the body, then gives the body
 * and any string result to the parser with a ParsedResultHandler. That handler branches on the
 * parsed code: success reaches the callback, 600 drops the cached entry and goes through login
 * handling, 429 uses chained fallback data or reports and routes the response tag, 800 shows a
 * dialog, other codes are logged. Login handling retries once per task, directly or after a token
 * exchange, or opens login.
 */
package app.charles.intercept;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;
import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.volley.Response;
import com.netease.volley.VolleyError;
import com.netease.yanxuan.module.login.activity.LoginActivity;
import com.netease.yanxuan.module.login.presenter.LoginResultListenerDispatcher;

import abtest.manager.ABTestManager;
import activitydialog.display.ActivityDialogDisplayer;
import app.account.LogoutManager;
import com.netease.yanxuan.application.AppContext;
import app.config2.AbTestConfigRequest;
import app.debug.interceptor.ProcessorChain;
import app.feedback.log.FeedbackUtil;
import app.feedback.log.NetFeedbackUploader;
import app.http.request.HttpManager;
import app.http.request.NetworkRequest2;
import router.SchemeRouter;
import app.login.task.DelayedQuery;
import app.net.http.CookieUtils;
import app.net.http.ErrorLogger;
import app.net.http.NetworkErrorCodes;
import app.prefs.accessors.UserSession2;
import app.tangram.tac.request.IndexTacRequest;
import app.ui.dialog2.ProgressDialogUtil;
import app.ui.dialog2.SingletonDialogHolder;
import app.userconfig.ServerEnvironment;
import app.util2.SystemUtils2;
import app.util3.LogUtils2;
import app.util3.ResourceUtil;
import app.util3.ThreadUtil;
import app.text2.StringUtils2;
import login.tokenexchange.TokenExchangeManager;
import net.rentarex.ApiClient;
import net.rentarex.ApiResponse;
import yxs.core.Tracker;

import java.util.HashMap;

public class WzpResponseHandler implements ResponseCallback {
    public WzpHttpTask task;
    public ApiClient parser;
    public app.http.request.ResponseCallback callback;
    /**
     * Shared by every handler: the time of the last routed value, used for the 3000 ms throttle.
     */
    public static long lastThrottleTime;
    public String cacheKey;
    public boolean async = false;
    /**
     * The constructor replaces this with the corrected clock, so timing reports use that time
     * base.
     */
    public long requestTime = System.currentTimeMillis();

    public WzpResponseHandler(app.http.request.ResponseCallback callback, WzpHttpTask task, ApiClient response, boolean async) {
        this.callback = callback;
        this.task = task;
        requestTime = SystemUtils2.getCorrectedTimeMillis();
        this.parser = response;
        this.async = async;
    }

    // 限频 防止多次触发
    public static void reportEvent(final String traceId) {
        reportThrottled(traceId);
    }

    public static void reportThrottled(final String traceId) {
        long now = System.currentTimeMillis();
        // Routes at most once per 3000 ms window across all handlers: calls at 0, 2000 and 3500 ms
        // route the first and third and drop the second. What gets routed is whatever the caller
        // passes, which the 429 branch takes from the response tag.
        if (now - lastThrottleTime > 3000) {
            ThreadUtil.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    SchemeRouter.route(AppContext.getContext(), traceId);
                }
            });
            lastThrottleTime = System.currentTimeMillis();
        }
    }

    @Override
    public void setCacheKey(String key) {
        this.cacheKey = key;
    }

    public void handleBusinessError(JSONObject data, int errorCode) {
        // Tasks that opt out of login checking never retry: the login screen opens and the request
        // fails at once with code 600 and the server's errorMsg.
        if (!task.isLoginChecked()) {
            Activity mLauncherActivity = AppContext.getTopActivity();
            if (mLauncherActivity != null) {
                LoginActivity.start(mLauncherActivity);
                ProgressDialogUtil.dismissProgressDialog(mLauncherActivity);
            } else {
                LoginActivity.start(AppContext.getContext());
            }
            callback.onHttpErrorResponse(task.getTid(), task.getClassName(), 600, data.getString("errorMsg"));
            return;
        }
        // A silent retry needs isLoginRequired to be false, a URS token, and the task's first
        // sequence number; nextSequence is consumed only once the first two hold, so a second 600
        // for the same task goes to openLogin.
        if (!isLoginRequired() && !TextUtils.isEmpty(UserSession2.getUrsToken()) && task.nextSequence() == 0) {
            retryAfterLogin(data);
        } else {
            FeedbackUtil.logKeyValue("跳转登陆 ", task + "");
            openLogin(data);
        }
    }

    public final void retryAfterLogin(JSONObject data) {
        // When the task's Cookie header no longer contains the current cookies, the request is
        // simply sent again in the same mode without a token exchange.
        if (needsCookieRefresh()) {
            if (async) {
                task.queryArray(callback, parser);
            } else {
                task.query(callback, parser);
            }
            return;
        }

        FeedbackUtil.logAndSave("reLogin  mHttpTask " + task);

        // Otherwise a token exchange runs first; on success the task is re-queried in the same
        // mode, on failure the callback gets the exchange's code with an empty message.
        TokenExchangeManager.getInstance().requestExchange(new TokenExchangeManager.ExchangeCallback() {
            @Override
            public void onExchangeSucceeded(String tag, Object data) {
                if (async) {
                    task.queryArray(callback, parser);
                } else {
                    task.query(callback, parser);
                }
            }

            @Override
            public void onExchangeFailed(String tag, int code, String msg) {
                callback.onHttpErrorResponse(task.getTid(), task.getClass().getName(), code, "");
            }
        });
    }

    public final boolean needsCookieRefresh() {
        // Fills a fresh map with the current cookies through CookieUtils and compares its Cookie
        // entry with the header the task was sent with.
        HashMap<String, String> cookieMap = new HashMap<>();
        CookieUtils.applyCookies(cookieMap);
        String cookie = task.headers.get("Cookie");
        return TextUtils.isEmpty(cookie) || !cookie.contains(cookieMap.get("Cookie"));
    }

    public final void openLogin(JSONObject data) {
        // Registered with the login result dispatcher before any screen change, carrying the task,
        // callback, error data and mode.
        DelayedQuery delayedQuery = new DelayedQuery(task, callback, data, async);
        LoginResultListenerDispatcher.getInstance().addListener(delayedQuery);
        android.app.Activity mLauncherActivity = AppContext.getTopActivity();
        // If the login screen is already on top, only the listener is added: no logout, no second
        // login screen and no stack-trace log.
        if (!(mLauncherActivity instanceof LoginActivity)) {
            LogoutManager.logout();
            if (mLauncherActivity != null) {
                LoginActivity.start(mLauncherActivity);
                ProgressDialogUtil.dismissProgressDialog(mLauncherActivity);
            } else {
                LoginActivity.start(AppContext.getContext());
            }
            FeedbackUtil.logAndSave(Log.getStackTraceString(new Throwable()));
        }
    }

    public final boolean isLoginRequired() {
        // True for a logged-in session with no primary username, which blocks the silent retry in
        // handleBusinessError.
        return UserSession2.isLoggedIn() && TextUtils.isEmpty(UserSession2.getPrimaryUsername());
    }

    public final void logAbTestResponse(NetworkRequest2 task, String data) {
        if (task instanceof AbTestConfigRequest) {
            FeedbackUtil.logKeyValue("abtest", data);
        }
    }

    @Override
    public void onResponse(String data, Response<?> response) {
        logAbTestResponse(task, data);
        // Stored before parsing because cacheSuccessResult later reads this response's cacheEntry.
        task.response = response;
        // Timing is reported even when there is no callback to notify.
        NetFeedbackUploader.getInstance().reportTiming(task, requestTime);
        if (ServerEnvironment.isTestEnv()) {
            data = ProcessorChain.getInstance().process(task, data);
        }

        if (callback == null) {
            return;
        }
        Class<? extends BaseModel> modelClass = task.getModelClass();
        ParsedResultHandler internalCallback = new ParsedResultHandler(this, data);
        String parseErrorStr = null;
        // A String result on the Volley response becomes the parser's fallback text, parsed only
        // if the body itself does not succeed.
        if (response != null && response.result instanceof String) {
            parseErrorStr = (String) response.result;
        }
        // The async flag picks array parsing, matching createAsyncCallback; the sync factory gets
        // object parsing.
        if (async) {
            parser.fetchArrayAsync(data, parseErrorStr, modelClass, internalCallback);
        } else {
            parser.fetchObjectAsync(data, parseErrorStr, modelClass, internalCallback);
        }
    }

    @Override
    public final void onErrorResponse(final VolleyError volleyError) {
        LogUtils2.info("onErrorResponse", volleyError != null ? volleyError.toString() : "null");
        if (callback != null) {
            // A null error or null message yields an empty message, and the error is logged
            // whether or not a callback exists.
            String errorMsg = volleyError != null && volleyError.getMessage() != null ?
                    volleyError.getMessage() : "";
            callback.onHttpErrorResponse(task.getTid(), task.getClassName(), NetworkErrorCodes.getErrorCode(volleyError), errorMsg);
        }
        ErrorLogger.logExceptionWithTrace(NetworkErrorCodes.getErrorCode(volleyError), describeTask(task), volleyError, -1);
    }

    public static String describeTask(NetworkRequest2 request) {
        // Simple class name, plus the trace id for WzpHttpTask; asking for it here builds and
        // caches the trace key if it was not yet set.
        String taskName = (request != null ? request.getClass().getSimpleName() : "null");
        if (request instanceof WzpHttpTask) {
            taskName += "; traceId=" + ((WzpHttpTask) request).getTraceId();
        }
        return taskName;
    }

    /**
     * owner.callback is used without a null check; onResponse creates this handler only after
     * checking the callback is non-null.
     */
    public static class ParsedResultHandler implements net.rentarex.ResponseCallback {
        public String responseBody;
        public WzpResponseHandler owner;

        public ParsedResultHandler(WzpResponseHandler callback, String responseStr) {
            this.owner = callback;
            this.responseBody = responseStr;
        }

        @Override
        public void onResponse2(ApiResponse response) {
            app.http.request.ResponseCallback callback = owner.callback;
            WzpHttpTask task = owner.task;
            String taskStr = describeTask(task);
            try {
                if (response != null) {
                    if (response.isSuccess()) { // 成功
                        callback.onHttpSuccessResponse(task.getTid(), task.getClassName(), response.getData());
                        // 尝试显示活动弹框
                        ActivityDialogDisplayer.getInstance().tryShowForUrl(task.getUrl());
                        if (!NetworkUtil.isNetworkAvailable()) {
                            Tracker.getInstance().trackEventWithExtras("special_index_httpcache", "index", null);
                        }
                    } else if (response.getCode() == 600) {
                        // Drops the cached entry stored under this handler's key, if one was set,
                        // before login handling.
                        if (owner.cacheKey != null) {
                            HttpManager.getRequestQueue().getCache().remove(owner.cacheKey);
                        }
                        owner.handleBusinessError(response.getJson(), response.getCode());
                    } else if (response.getCode() == 429) {
                        // 备用数据解析成功时改用备用数据
                        if (response.getChained() != null && response.getChained().isSuccess()) {
                            cacheSuccessResult(owner, response, callback);
                        } else {
                            // Without usable fallback data the error reaches the callback and the
                            // response tag goes through the throttled reportEvent.
                            callback.onHttpErrorResponse(task.getTid(), task.getClassName(), response.getCode(), response.getErrorMessage());
                            reportEvent(response.getTag());
                        }
                    } else if (response.getCode() == 800) {
                        // Code 800 shows the server's message in the shared dialog and still fails
                        // the request.
                        SingletonDialogHolder.getInstance().showDialog(response.getErrorMessage());
                        callback.onHttpErrorResponse(task.getTid(), task.getClassName(), response.getCode(), response.getErrorMessage());
                    } else {
                        callback.onHttpErrorResponse(task.getTid(), task.getClassName(), response.getCode(), response.getErrorMessage());
                        ErrorLogger.logError(response.getCode(), StringUtils2.join(taskStr, ": ", response.getErrorMessage()));
                        // For -400, which parseResponse sets on any parse failure, the raw body is
                        // also sent for diagnosis.
                        if (response.getCode() == -400) {
                            NetFeedbackUploader.getInstance().reportRequest(task, responseBody);
                        }
                    }
                } else {
                    // A null result, which JsonResultParser returns for an empty body, is treated
                    // as a -400 failure.
                    String error = "task = " + taskStr + "; parseResult is null";
                    LogUtils2.reportException(new Exception(error));
                    callback.onHttpErrorResponse(task.getTid(), task.getClassName(), -400, error);
                    ErrorLogger.logError(-400, StringUtils2.join(taskStr, ": ", error));
                }
            } catch (Exception e) {
                // Any exception thrown in the branches above, including from the callback, becomes
                // a -400 failure with the generic load-failure text.
                callback.onHttpErrorResponse(
                        task.getTid(),
                        task.getClassName(),
                        -400,
                        ResourceUtil.getString3(com.netease.talnolor.R.string.network_load_fail));
                ErrorLogger.logExceptionWithTrace(-400, taskStr, e, 3);
            }
        }

        public final void cacheSuccessResult(WzpResponseHandler owner, ApiResponse response, app.http.request.ResponseCallback callback) {
            if (response.getChained() != null && response.getChained().isSuccess()) {
                // AB测试
                if (owner.task instanceof IndexTacRequest) {
                    // For IndexTacRequest, AB-test listeners are notified with false, 400 and an
                    // empty message before the data is delivered.
                    ABTestManager.getInstance().notifyListeners(false, 400, "");
                }
                callback.onHttpSuccessResponse(owner.task.getTid(), owner.task.getClassName(), response.getChained().getData());
                // 同步缓存
                if (owner.cacheKey != null) {
                    // The old entry is replaced with the cache entry of the Volley response that
                    // onResponse stored on the task.
                    HttpManager.getRequestQueue().getCache().remove(owner.cacheKey);
                    HttpManager.getRequestQueue().getCache().put(owner.cacheKey, owner.task.response.cacheEntry);
                }
                if (response.getCode() == 429) {
                    Tracker.getInstance().trackEventWithExtras("special_index_httpcache429", "index", null);
                }
            }
        }
    }
}
