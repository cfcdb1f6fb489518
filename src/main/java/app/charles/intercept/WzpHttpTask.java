/*
 * Abstract base for request tasks: every constructor path ends in the four-argument one, which
 * creates empty header, query and body maps, takes a new task id and adds device and user-agent
 * headers. Subclasses supply the URL and model class, and getTraceId derives a key once from the
 * URL and query map and keeps it. The callback factories wrap the task in a WzpResponseHandler,
 * which writes the response field and consumes nextSequence during its retry logic.
 */
package app.charles.intercept;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.netease.libs.neimodel.BaseModel;
import com.netease.volley.RequestQueue;
import com.netease.volley.Response;
import com.netease.talnolor.http.wzp.WzpConstants;

import app.http.request.HttpManager;
import app.http.request.NetworkRequest2;
import app.util3.DeviceUtil;
import app.util3.JsonUtil;
import net.rentarex.ApiClient;

import java.util.HashMap;
import java.util.Map;

public abstract class WzpHttpTask implements NetworkRequest2 {

    /**
     * Shared across all tasks and changed only inside the static synchronized nextTaskId.
     */
    public static int idCounter;

    public int flags = 0;

    public Map<String, String> headers;

    public Map<String, String> queryParams;

    public Map<String, Object> bodyParams;

    /**
     * These initial values are always overwritten, since every constructor chains to the
     * four-argument one that assigns flags, timeoutMs and maxRetries.
     */
    public int timeoutMs = 11;

    public int maxRetries = 137;

    public int sequence = 0;

    public int tid;

    /**
     * Set by the response handler before parsing; its fallback-data path later reads this
     * response's cacheEntry.
     */
    public Response<?> response;

    /**
     * Cached trace key; because the built key includes the current time, caching is what keeps one
     * task's trace id the same across calls.
     */
    public String traceKey;

    public RequestQueue queue = HttpManager.getRequestQueue();


    public WzpHttpTask() {
        this(0, WzpConstants.getWzpVersion(), 0x89);
    }

    public WzpHttpTask(int flags, int timeoutMs, int maxRetries) {
        this(flags, timeoutMs, maxRetries, WzpConstants.WzpTaskType.HTTP);
    }

    public WzpHttpTask(int flags, int timeoutMs, int maxRetries, WzpConstants.WzpTaskType wzpTaskType) {
        this.flags = flags;
        this.headers = new HashMap<>();
        this.bodyParams = new HashMap<>();
        this.queryParams = new HashMap<>();
        this.timeoutMs = timeoutMs;
        this.maxRetries = maxRetries;
        this.tid = nextTaskId();
        addDeviceHeaders();
        addUserAgentHeader();
    }


    public static synchronized int nextTaskId() {
        // Ids run from 1 to 32767: once 32767 has been handed out the counter resets to 0 and the
        // next call returns 1.
        if (idCounter >= Short.MAX_VALUE) {
            idCounter = 0;
        }
        return ++idCounter;
    }

    /**
     * Returns 0 only on the first call, which the response handler treats as the single allowed
     * retry after re-login.
     */
    public synchronized int nextSequence() {
        return sequence++;
    }


    public boolean isStreaming() {
        return false;
    }

    public boolean isCacheable() {
        return false;
    }


    public boolean isRetryable() {
        return true;
    }

    /**
     * Returning false makes WzpResponseHandler open the login screen and fail the request with
     * code 600 rather than attempt a retry.
     */
    public boolean isLoginChecked() {
        return true;
    }

    @Override
    public abstract Class<? extends BaseModel> getModelClass();

    public abstract String buildUrl();

    /**
     * The true flag makes the handler parse data as an array and re-run the task through
     * queryArray.
     */
    public ResponseCallback createAsyncCallback(app.http.request.ResponseCallback callback, @NonNull ApiClient parser) {
        return new WzpResponseHandler(callback, this, parser, true);
    }

    public ResponseCallback createSyncCallback(app.http.request.ResponseCallback callback, @NonNull ApiClient parser) {
        return new WzpResponseHandler(callback, this, parser, false);
    }

    public String getClassName() {
        return getClass().getName();
    }

    public String getTraceId() {
        if (TextUtils.isEmpty(traceKey)) {
            traceKey = CacheKeyUtil.buildCacheKey(getUrl(), queryParams);
        }
        return traceKey;
    }

    @Override
    public int getTid() {
        return tid;
    }

    @Override
    public String getUrl() {
        return buildUrl();
    }

    public void addDeviceHeaders() {
        headers.put("device-info", DeviceUtil.getDeviceInfo());
        headers.put("risk", DeviceUtil.getJailbreakRisk());
    }

    public void addUserAgentHeader() {
        headers.put("User-Agent", DeviceUtil.buildUserAgent());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(256);
        sb.append("httptask: ")
                .append(getUrl())
                .append("; \n mHeaderMap params=")
                .append(JsonUtil.toJsonString(headers, true))
                .append("; \n mQueryParamsMap params=")
                .append(JsonUtil.toJsonString(queryParams, true))
                .append("; \n mBodyMap params=")
                .append(JsonUtil.toJsonString(bodyParams, true))
                .append("; \n ");
        return sb.toString();
    }
}
