/*
 * Base for requests that share one Volley queue. The constructor assigns a wrapping request id,
 * takes the current queue from HttpManager and creates empty header, body and query maps for
 * subclasses to fill before sending. The url is the provider's base url followed by the subclass's
 * api path.
 */
package com.netease.hearttouch.hthttp;

import com.netease.volley.RequestQueue;

import java.util.HashMap;
import java.util.Map;

/**
 * abstract http request,composite volley as the bottom request mechanism.
 */
public abstract class AbstractHttpRequest implements HttpRequest {
    private static int tidCount = 0;

    private int mTaskTid;

    /**
     * Ids run from 1 to 32767: after 32767 is handed out, the counter is reset to 0 on the next
     * call, which returns 1.
     */
    public synchronized static int getNextRequestID() {
        if (tidCount >= Short.MAX_VALUE) {
            tidCount = 0;
        }
        return ++tidCount;
    }


    protected int mMethod = 0;

    protected  RequestQueue mQueue;

    protected Map<String, String> mHeaderMap;

    protected Map<String, Object> mBodyMap;

    protected Map<String, String> mQueryParamsMap;

    public AbstractHttpRequest(int method) {
        this.mMethod = method;
        // The queue is read only once, so HttpManager.init or the app's queue must exist before
        // construction; a later init does not change the queue this request uses.
        mQueue  = HttpManager.getQueue();
        mHeaderMap = new HashMap<String, String>();
        mBodyMap = new HashMap<String, Object>();
        mQueryParamsMap = new HashMap<String, String>();
        mTaskTid = getNextRequestID();
    }

    public abstract String getApi();

    @Override
    public abstract Class getModelClass();

    public String getUrl() {
        return BaseUrlProvider.getBaseUrl() + getApi();
    }

    /**
     * Cancels matching requests across the whole shared queue, not only this one.
     */
    public void cancelAll(RequestQueue.RequestFilter filter) {
        mQueue.cancelAll(filter);
    }

    public void cancelAll(Object tag) {
        mQueue.cancelAll(tag);
    }


    @Override
    public int getTid() {
        return mTaskTid;
    }

    @Override
    public String getTraceId() {

        return System.currentTimeMillis() + "";
    }
}
