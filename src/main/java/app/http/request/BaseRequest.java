/*
 * Base for API requests. Each instance gets a numeric id that wraps around, empty header, body and
 * query maps, and the shared Volley queue from HttpManager. It builds its URL from the global
 * prefix plus the subclass path. Subclasses supply that path and the model class used for parsing.
 */
package app.http.request;

import com.netease.volley.RequestQueue;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseRequest implements NetworkRequest2 {
    /**
     * Shared by all requests in the process; only getNextRequestID changes it.
     */
    public static int tidCount;
    public int mMethod = 0;
    /**
     * Captured when the object is constructed, so HttpManager.init must run first; a later init
     * does not update requests that already exist.
     */
    public RequestQueue mQueue = HttpManager.getRequestQueue();
    public Map<String, String> mHeaderMap;
    public Map<String, Object> mBodyMap;
    public Map<String, String> mQueryParamsMap;
    public int mTaskTid;

    public abstract String getApi();

    public BaseRequest(int method) {
        this.mMethod = method;
        this.mHeaderMap = new HashMap();
        this.mBodyMap = new HashMap();
        this.mQueryParamsMap = new HashMap();
        this.mTaskTid = getNextRequestID();
    }

    // Ids wrap around so they never exceed Short.MAX_VALUE.
    public static synchronized int getNextRequestID() {
        int i;
        synchronized (BaseRequest.class) {
            // At 32767 the counter resets to 0 and this call returns 1, so ids run from 1 to 32767
            // and then repeat.
            if (tidCount >= Short.MAX_VALUE) {
                tidCount = 0;
            }
            i = tidCount + 1;
            tidCount = i;
        }
        return i;
    }

    public void cancelAll(Object tag) {
        this.mQueue.cancelAll(tag);
    }

    public void cancelAll(RequestQueue.RequestFilter filter) {
        this.mQueue.cancelAll(filter);
    }

    @Override
    public int getTid() {
        return this.mTaskTid;
    }

    @Override
    public String getUrl() {
        return ApiConfig.getBaseUrl() + getApi();
    }

    @Override
    public abstract Class getModelClass();
}
