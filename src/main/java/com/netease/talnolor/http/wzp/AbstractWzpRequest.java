/*
 * Base for WZP-protocol HTTP requests. A subclass supplies the API path and the model class. This
 * class holds the method, app id, service id and task type, plus header, body and query-parameter
 * maps that subclasses fill. Each instance takes a process-wide sequence number as its task id and
 * fills device-info, risk, bundle, team and User-Agent headers while it is being constructed.
 * Listeners built by getListenerWrap or getArrayListenerWrap pair a callback and a parser with the
 * request, and the response handler later stores the last Volley response here for cache
 * refreshes.
 */
package com.netease.talnolor.http.wzp;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.http.request.HttpManager;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.hthttp.HttpRequest;
import com.netease.libs.neimodel.BaseModel;
import com.netease.security.key.YxKeyUtil;
import com.netease.volley.RequestQueue;
import com.netease.volley.Response;
import com.netease.yanxuan.application.AppContext;
import app.config.AppEnvironment;
import net.rentarex.HttpRequester;
import app.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * WZP协议的自定义request
 */
public abstract class AbstractWzpRequest implements HttpRequest {

    /**
     * Default app and service ids. mAppId and mServiceId start from them, and the four-argument
     * constructor then overwrites both with its arguments.
     */
    public static final int YX_APP_ID = 11;
    public static final int YX_SERVICE_ID = 137;
    protected static final String ABTEST_INFO_HEADER_KEY = "ABT-INFO";
    protected static final String DEVICE_INFO_RISK_KEY = "risk";
    private static final String USER_AGENT_HEADER_KEY = "User-Agent";
    private static final String DEVICE_INFO_HEADER_KEY = "device-info";
    /**
     * Shared counter behind getNextRequestID, guarded by the class lock of that synchronized
     * method.
     */
    private static int sTidCount = 0;
    protected int mMethod;
    protected int mAppId = YX_APP_ID;
    protected int mServiceId = YX_SERVICE_ID;
    protected WzpConstants.WzpTaskType mWzpTaskType;
    /*同一个AbstractWzpRequest只会创建一个mTaskTid*/
    private int mTaskTid;
    /**
     * Read and bumped only through getAndIncreaseRetry.
     */
    private int mRetryCount = 0;
    protected Map<String, String> mHeaderMap;
    protected Map<String, Object> mBodyMap;
    protected Map<String, String> mQueryParamsMap;
    protected RequestQueue mQueue = HttpManager.getRequestQueue();
    /**
     * Set by WzpResponseHandler.onResponse to the latest Volley response. Its cacheEntry is
     * written back to the Volley cache when a 429 answer is served from the backup body.
     */
    public Response<?> mLastValidResponse;
    /**
     * Built lazily by getTraceId and then kept, so one request reports one trace id.
     */
    private String mTraceId;

    /**
     * Delegates with method 0 and the default service id. Every constructor ends in the
     * four-argument one, which assigns the task id and the headers.
     */
    public AbstractWzpRequest() {
        this(0, WzpConstants.getWzpVersion(), YX_SERVICE_ID);
    }

    /**
     * Hands out ids 1 to 32767 and then wraps: once the counter holds 32767 it is reset to 0, so
     * the next call returns 1. Synchronization keeps two concurrent callers from reading the same
     * increment.
     */
    public static synchronized int getNextRequestID() {
        if (sTidCount >= 32767) {
            sTidCount = 0;
        }
        ++sTidCount;
        return sTidCount;
    }

    public AbstractWzpRequest(int method) {
        this(method, WzpConstants.getWzpVersion(), YX_SERVICE_ID);
    }

    public AbstractWzpRequest(int method, int serviceId, WzpConstants.WzpTaskType wzpTaskType) {
        this(method, WzpConstants.getWzpVersion(), serviceId, wzpTaskType);
    }

    public AbstractWzpRequest(int method, int appId, int serviceId) {
        this(method, appId, serviceId, WzpConstants.WzpTaskType.HTTP);
    }

    public AbstractWzpRequest(int method, int appId, int serviceId, WzpConstants.WzpTaskType wzpTaskType) {
        this.mMethod = method;
        // The maps are created before the header initialisers below because those write into
        // mHeaderMap; reordering would hit a null map.
        mHeaderMap = new HashMap<>();
        mBodyMap = new HashMap<>();
        mQueryParamsMap = new HashMap<>();
        this.mAppId = appId;
        this.mServiceId = serviceId;
        this.mWzpTaskType = wzpTaskType;
        this.mTaskTid = getNextRequestID();
        // Header strings are put into this request's map now, so a later rebuild of the cached
        // strings in WzpHeaders does not change a request that already exists.
        initHeaderDeviceInfo();
        initHeaderUserAgent();
    }

    public abstract String getApi();

    /**
     * Listener that binds the data field as a JSON array of the model class; getListenerWrap is
     * the single-object counterpart.
     */
    public WzpResponseListener getArrayListenerWrap(HttpCallback httpCallback, @NonNull HttpRequester jsonParser) {
        return new WzpResponseHandler(httpCallback, this, jsonParser, true);
    }

    /**
     * Returns the count before incrementing, so the first call gives 0 and the second gives 1.
     */
    public synchronized int getAndIncreaseRetry() {
        return mRetryCount++;
    }

    public Map<String, String> getHeaderMap() {
        return mHeaderMap;
    }

    public WzpResponseListener getListenerWrap(HttpCallback httpCallback, @NonNull HttpRequester jsonParser) {
        return new WzpResponseHandler(httpCallback, this, jsonParser, false);
    }

    @Override
    public abstract Class<? extends BaseModel> getModelClass();

    public String getName() {
        return getClass().getName();
    }

    @Override
    public int getTid() {
        return mTaskTid;
    }

    @Override
    public String getTraceId() {
        // Computed once from the URL and the query parameters present at that moment; parameters
        // added afterwards do not change it. Caching matters because buildTraceId mixes in the
        // current time and would give a new id on every call.
        if (TextUtils.isEmpty(mTraceId)) {
            mTraceId = WzpTraceIds.buildTraceId(getUrl(), mQueryParamsMap);
        }
        return mTraceId;
    }

    @Override
    public String getUrl() {
        return getApi();
    }

    public void initHeaderDeviceInfo() {
        mHeaderMap.put(DEVICE_INFO_HEADER_KEY, WzpHeaders.getDeviceInfoHeader());
        // 非线上环境下带上自定义的X-YX-COLOR头
        if (!AppEnvironment.isOnlineEnv() && AppEnvironment.getCustomServerHeader() != null) {
            mHeaderMap.put("X-YX-COLOR", AppEnvironment.getCustomServerHeader());
        }
        // Uses getJailbreakInfo, so this header carries only the rooted flag, without the
        // isNewDevice part that getRiskHeader can add.
        mHeaderMap.put(DEVICE_INFO_RISK_KEY, WzpHeaders.getJailbreakInfo());
        mHeaderMap.put("bundleid", AppContext.getBundleId());
        mHeaderMap.put("teamid", YxKeyUtil.getInstance().resolveSigKey(AppContext.getContext()));
    }

    public void initHeaderUserAgent() {
        mHeaderMap.put(USER_AGENT_HEADER_KEY, WzpHeaders.getUserAgent());
    }

    public boolean isApiStrongDependOnABTest() {
        return false;
    }

    /**
     * Read by WzpResultHandler on code 600. Returning false makes it report the error with the
     * server's errorMsg and skip the global retry-after-login.
     */
    public boolean needAutoReloadAfterLogin() {
        return true;
    }

    /**
     * Called by WzpResultHandler.updateCacheOnSuccess just before the backup result is delivered
     * to the callback.
     */
    public void onBeforeUserNativeCache() {
    }

    public boolean shouldCache() {
        // default: true
        return true;
    }

    public boolean shouldForceNativeCache() {
        // default: 遵循服务器,不需要强制缓存
        return false;
    }

    @Override
    public String toString() {
        // Debug dump of the URL and all three maps, each rendered by JsonUtil.toJsonString.
        StringBuilder sb = new StringBuilder(256);
        sb.append("httptask: ").append(getUrl())
                .append("; \n ")
                .append("mHeaderMap params=")
                .append(JsonUtil.toJsonString(mHeaderMap, true))
                .append("; \n ")
                .append("mQueryParamsMap params=")
                .append(JsonUtil.toJsonString(mQueryParamsMap, true))
                .append("; \n ")
                .append("mBodyMap params=")
                .append(JsonUtil.toJsonString(mBodyMap, true))
                .append("; \n ");
        return sb.toString();
    }

}
