/*
 * Base for chat HTTP requests. Subclasses supply a path and a response model class and fill the
 * header, body and query maps in their constructors. The first query then builds one request task
 * per instance from all of these through ApiLocator. queryWith sends with the default handling,
 * while queryWithParser lets a subclass pass its own ApiClient to process the response.
 */
package app.fennovik.chat.request;

import app.api.SharedRequestTaskApi;
import app.bootstrap.ApiLocator;
import app.http.request.ResponseCallback;
import com.netease.volley.Request;
import net.rentarex.ApiClient;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseChatRequest {

    public SharedRequestTaskApi cache;

    /**
     * Read from ApiLocator during construction, so creating any request triggers ApiLocator's
     * static lookups.
     */
    public int appId = ApiLocator.wzpConstants.getAppId();
    public int bizType = 196;
    public int mode = 0;

    public Map<String, String> headers = new HashMap<>();
    public Map<String, Object> params = new HashMap<>();
    public Map<String, String> queryParams = new HashMap<>();

    public abstract String getApiPath();
    public abstract Class getModelClass();

    public final SharedRequestTaskApi getRequest() {
        if (cache == null) {
            synchronized (SharedRequestTaskApi.class) {
                if (cache == null) {
                    cache = ApiLocator.sharedCommonRequestTaskApi.createRequestTask(
                            getClass().getName(), getUrl(), getModelClass(),
                            queryParams, headers, params, mode, appId, bizType);
                }
            }
        }
        return cache;
    }

    public String getUrl() {
        return getApiPath();
    }

    public int getTid2() {
        return getRequest().getTid();
    }

    public Request<String> queryWith(ResponseCallback callback) {
        return getRequest().query(callback);
    }

    public Request<String> queryWithParser(ResponseCallback callback, ApiClient apiClient) {
        return getRequest().query(callback, apiClient);
    }
}
