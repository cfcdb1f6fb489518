/*
 * Base for WZP request tasks that build a WzpRequest from inherited fields (flags, timeouts,
 * retries, URL, params, headers) and hand it to the shared queue. Before sending, it adds an
 * ABT-INFO header that lists the AB experiments for the task's URL. If the AB config has not
 * loaded and the task is cacheable, query and queryArray park the request in currentRequest and
 * register as a listener. onABTestInfoUpdate then sends it. executeRequest instead blocks on a
 * RequestFuture and parses the response with an ApiClient.
 */
package app.charles.intercept.wzp;

import com.netease.volley.Request;
import com.netease.volley.toolbox.RequestFuture;
import com.netease.yanxuan.abtest2.model.AbtExperimentVO;
import com.netease.talnolor.http.wzp.WzpConstants;
import com.netease.talnolor.http.wzp.WzpRequest;

import app.charles.intercept.JsonResultParser;
import app.charles.intercept.WzpHttpTask;
import app.http.request.ResponseCallback;
import app.log.Logger2;
import app.prefs.accessors.TestPrefs;
import app.userconfig.ServerEnvironment;
import app.util3.JsonUtil;
import app.util3.LogUtils2;
import abtest.manager.ABTestConfigStore;
import abtest.manager.ABTestManager;
import net.rentarex.ApiClient;
import net.rentarex.ApiResponse;
import net.rentarex.JsonApiClient;

import java.util.List;
import java.util.Locale;

public abstract class BaseWzpRequestTask extends WzpHttpTask implements ABTestManager.ABTestListener {
    /**
     * Applied to each request in enqueueRequest, so setPriority must be called before query or
     * queryArray to take effect.
     */
    public Request.Priority priority = Request.Priority.NORMAL;
    /**
     * Holds the request built by the latest query or queryArray. A second query before the AB
     * config loads replaces the request that onABTestInfoUpdate will send.
     */
    public WzpRequest currentRequest;

    public BaseWzpRequestTask() {

    }

    public BaseWzpRequestTask(int httpSetting, int timeOut, int retryCount) {
        super(httpSetting, timeOut, retryCount);
    }

    public BaseWzpRequestTask(int retryHttpSetting, int retryCount, WzpConstants.WzpTaskType serviceType) {
        super(retryHttpSetting, WzpConstants.getWzpVersion(), retryCount, serviceType);
    }

    /**
     * Looks up experiments for this task's URL path and stores them as JSON under ABT-INFO in the
     * shared headers map, replacing any earlier value.
     */
    public final void addAbtHeader() {
        String path = buildUrl();
        List<AbtExperimentVO> experimentVOs = ABTestConfigStore.getInstance().getExperimentsByPath(path);
        headers.put("ABT-INFO", JsonUtil.toJsonString(experimentVOs, true));
    }

    public final Request<String> enqueueRequest(final WzpRequest request) {
        request.setPriority(priority);
        // Queue caching follows the inherited isRetryable, and forced native caching follows
        // isStreaming.
        request.setShouldCache(isRetryable());
        request.setShouldForceNativeCache(isStreaming());
        return queue.add(request);
    }

    @Override
    public void onABTestInfoUpdate(boolean updateSuccess, int page, String lastLoadEndTime) {
        addAbtHeader();
        enqueueRequest(this.currentRequest);
        ABTestManager.getInstance().removeListener(this);
    }

    public void setPriority(Request.Priority priority) {
        this.priority = priority;
    }

    public Object executeRequest(ApiClient apiClient, boolean isArray) {
        // The future serves as both the success and the error listener, so future.get below blocks
        // the calling thread until the queue delivers one or the other.
        RequestFuture<String> future = RequestFuture.newFuture();
        WzpRequest request = new WzpRequest(flags, timeoutMs, maxRetries,
                buildUrl(), future, future, queryParams, headers, bodyParams,
                getTraceId());

        queue.add(request);
        try {
            // An error delivered to the future is thrown from get and ends in the catch below,
            // which logs it and returns null.
            String responseStr = future.get();

            if (ServerEnvironment.isTestEnv()) {
                LogUtils2.info("BaseWzpCommonRequestTask",
                        String.format(Locale.CHINA, "wzpRequest: channel = %s",
                                ServerEnvironment.getChannel()));
                LogUtils2.info("BaseWzpCommonRequestTask",
                        String.format(Locale.CHINA,
                                "wzpRequest: %s: onResponse string = %s",
                                this.toString(), responseStr));
            }

            ApiResponse apiResponse = isArray ?
                    apiClient.fetchArray(responseStr, null, getModelClass())
                    :
                    apiClient.fetchObject(responseStr, null, getModelClass());

            // Returns null both when parsing gives nothing and when the response is unsuccessful;
            // only the second case logs the server's error message.
            if (apiResponse != null && apiResponse.isSuccess()) {
                return apiResponse.getData();
            } else if (apiResponse != null) {
                Logger2.error("onErrorResponse: " + apiResponse.getErrorMessage());
            }

        } catch (Exception e) {
            LogUtils2.error("BaseWzpCommonRequestTask", e.toString());
        }

        return null;
    }

    @Override
    public Request<String> query(ResponseCallback callback) {
        return query(callback, null);
    }

    @Override
    public Request<String> queryArray(ResponseCallback callback) {
        return queryArray(callback, null);
    }

    public Object executeDefault() {
        return executeSync(JsonApiClient.getInstance());
    }

    /**
     * Always parses the body as an array, since isArray is passed as true.
     */
    public Object executeSync(ApiClient apiClient) {
        return executeRequest(apiClient, true);
    }

    @Override
    public Request<String> query(ResponseCallback callback, ApiClient parser) {
        // With no parser given, the shared JsonResultParser instance is used.
        app.charles.intercept.ResponseCallback wrappedCallback = createSyncCallback(callback, parser == null ? JsonResultParser.getInstance() : parser);
        currentRequest = new WzpRequest(flags, timeoutMs, maxRetries,
                buildUrl(), wrappedCallback, wrappedCallback, queryParams, headers,
                bodyParams, getTraceId());
        wrappedCallback.setCacheKey(currentRequest.getCacheKey());
        // When the AB config is not loaded and the task is cacheable, sending waits for
        // onABTestInfoUpdate and null is returned instead of a Request.
        if (!ABTestConfigStore.getInstance().isLoaded() && isCacheable()) {
            ABTestManager.getInstance().addListener(this);
            return null;
        }
        boolean addAbtHeader = true;
        // In a test environment the header is added only when the Abt2Control test pref is on; in
        // other environments it is always added.
        if (ServerEnvironment.isTestEnv() && !TestPrefs.isAbt2Control()) {
            addAbtHeader = false;
        }
        if (addAbtHeader) {
            addAbtHeader();
        }
        return enqueueRequest(currentRequest);
    }

    @Override
    public Request<String> queryArray(ResponseCallback callback, ApiClient parser) {
        app.charles.intercept.ResponseCallback wrappedCallback = createAsyncCallback(callback, parser == null ? JsonResultParser.getInstance() : parser);
        currentRequest = new WzpRequest(flags, timeoutMs, maxRetries,
                buildUrl(), wrappedCallback, wrappedCallback, queryParams, headers,
                bodyParams, getTraceId());
        wrappedCallback.setCacheKey(currentRequest.getCacheKey());
        if (!ABTestConfigStore.getInstance().isLoaded() && isCacheable()) {
            ABTestManager.getInstance().addListener(this);
            return null;
        }
        // Unlike query, this adds the ABT-INFO header whatever the environment or test prefs.
        addAbtHeader();
        return enqueueRequest(currentRequest);
    }
}
