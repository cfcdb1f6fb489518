/*
 * Base for HTTP tasks. Subclasses supply the URL and response model class and may fill the
 * protected method, header, body and query fields. Those values go to Api.WZP_TASK_FACTORY on the
 * first query or getTid call, and the created HttpTaskApi is cached, so the fields must be set
 * before then.
 */
package com.qiyukf.unicorn.network;

import com.netease.hearttouch.a.b.c;
import com.netease.hearttouch.a.g;
import com.netease.volley.Request;
import com.netease.yanxuan.http.HttpTaskApi;

import java.util.HashMap;
import java.util.Map;

/**
 * 供七鱼使用的 HttpTask 基类
 */
public abstract class BaseHttpTask {
    private int mAppId;
    private int mServiceId;
    protected int mMethod;
    protected Map<String, String> mHeaderMap;
    protected Map<String, Object> mBodyMap;
    protected Map<String, String> mQueryParamsMap;
    private HttpTaskApi mHttpTaskApi;

    public BaseHttpTask() {
        mAppId = Api.WZP_CONSTANT.getAppId();
        // The service id is fixed at 196 and the method starts at 0 for every task; a subclass can
        // overwrite mMethod in its constructor.
        mServiceId = 196;
        mMethod = 0;
        mHeaderMap = new HashMap<>();
        mBodyMap = new HashMap<>();
        mQueryParamsMap = new HashMap<>();
    }

    public String getUrl() {
        return getApi();
    }

    protected abstract String getApi();

    public abstract Class getModelClass();


    private HttpTaskApi getHttpTaskApi() {
        if (mHttpTaskApi == null) {
            // The lock is the HttpTaskApi class object, so every task instance and subclass
            // contends for the same monitor.
            synchronized (HttpTaskApi.class) {
                if (mHttpTaskApi == null) {
                    // The abstract getters are first invoked here, so a subclass must be able to
                    // answer them by its first request.
                    mHttpTaskApi = Api.WZP_TASK_FACTORY.create(getClass().getName(),
                            getUrl(), getModelClass(), mQueryParamsMap, mHeaderMap, mBodyMap, mMethod, mAppId, mServiceId);
                }
            }
        }
        return mHttpTaskApi;
    }


    public Request<String> query(g callback) {
        return getHttpTaskApi().query(callback);
    }

    public Request<String> query(g baseApiCallback, c responseCallback) {
        return getHttpTaskApi().query(baseApiCallback, responseCallback);
    }

    public int getTid() {
        return getHttpTaskApi().getTid();
    }
}
