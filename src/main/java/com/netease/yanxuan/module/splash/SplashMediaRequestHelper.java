/*
 * Fetches the boot media for the launch screen and holds the outcome until a listener takes it, so
 * the request can start before the presenter is ready. requestStartMainPage is not involved here;
 * requestBootMedia sends an asynchronous OkHttp GET whose callbacks all route into this object's
 * own onHttpErrorResponse or onHttpSuccessResponse. Those store the result and forward it at once
 * if a listener is registered. deliverResponse either hands over a stored result or registers the
 * listener for the next one. ON_DESTROY of the observed lifecycle drops the singleton, so the next
 * getInstance starts with empty state.
 */
package com.netease.yanxuan.module.splash;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.libs.neimodel.BaseModel;
import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.yanxuan.R;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.http.OkHttpHelper;
import com.netease.yanxuan.httptask.update.SplashMediaModel;

import app.account.UserSession;
import app.config.AppEnvironment;
import app.network.ResultCallback;
import app.setting.PrefsUtils;
import app.util.DeviceUtil;
import app.util.ResourceUtil;
import util.clock.SystemUtil2;

import java.util.List;

import okhttp3.Response;

public class SplashMediaRequestHelper implements HttpCallback, LifecycleObserver {

    public static class DnsCache extends BaseModel {
        public List<String> ips;
        public int networkType;

        private DnsCache() {
        }
    }

    /**
     * Double-checked lazy singleton; after clear() nulls it, getInstance builds a fresh one with
     * all flags false.
     */
    public static SplashMediaRequestHelper instance;

    public static SplashMediaRequestHelper getInstance() {
        if (instance == null) {
            synchronized (SplashMediaRequestHelper.class) {
                if (instance == null) {
                    instance = new SplashMediaRequestHelper();
                }
            }
        }
        return instance;
    }

    /**
     * State of the single cached response: responseReady means a result is stored and not yet
     * delivered, successFlag picks which fields apply, and listener receives a result as soon as
     * it arrives.
     */
    public boolean pendingRequest;
    public boolean responseReady;
    public boolean successFlag;
    public int responseType;
    public String responseSource;
    public Object responseData;
    public int errorCode;
    public String errorMessage;
    public HttpCallback listener;

    private SplashMediaRequestHelper() {
    }

    public boolean isPendingRequest() {
        return pendingRequest;
    }

    public void requestBootMedia(boolean networkErrorRetry) {
        // Without home privacy consent it returns without requesting or calling back, so a waiting
        // presenter moves on only through its own timeout.
        if (!GlobalInfo.isHomePrivacyFlag()) {
            return;
        }
        // Recorded before the network check, so isPendingRequest reflects the argument even when
        // the request fails at once.
        this.pendingRequest = networkErrorRetry;
        if (NetworkUtil.isNetworkAvailable()) {
            // The sequence is read from module preferences under "SplashActivity" and "sequence",
            // defaulting to 0, and is sent as picDisplaySequence.
            long currentSequence = PrefsUtils.getModuleLong("SplashActivity", "sequence", 0L);
            StringBuilder sb = new StringBuilder(256);
            sb.append("https://support.store.example/xhr/boot/getBootMedia.json?");
            // Each identity parameter is appended only when it is non-empty.
            if (!TextUtils.isEmpty(UserSession.getPrimaryUsername())) {
                sb.append("uId=").append(UserSession.getPrimaryUsername());
            }
            if (!TextUtils.isEmpty(UserSession.getUserId())) {
                sb.append("&userId=").append(UserSession.getUserId());
            }
            if (!TextUtils.isEmpty(DeviceUtil.getDeviceId())) {
                sb.append("&deviceId=").append(DeviceUtil.getDeviceId());
            }
            sb.append("&picDisplaySequence=").append(currentSequence)
                    .append("&appFrom=").append(AppEnvironment.getEnvironmentName())
                    .append("&osType=").append("android")
                    .append("&osVer=").append(SystemUtil2.getOsVersion())
                    .append("&appVer=").append(SystemUtil2.getAppVersionName());
            OkHttpHelper.getInstance().getObject(sb.toString(), SplashMediaModel.class, new ResultCallback() {
                @Override
                public void onError(Response call, int errorCode, Throwable throwable) {
                    // Transport errors and the offline case both report code -900 with the
                    // network-unavailable text, while onFailure reports code 0 and an empty
                    // message. The source is this class name, which SplashPresenter matches on.
                    SplashMediaRequestHelper.this.onHttpErrorResponse(0, SplashMediaRequestHelper.class.getName(), -900,
                            ResourceUtil.getString2(R.string.network_unavailable));
                }

                @Override
                public void onFailure(Response call, String errorMsg) {
                    SplashMediaRequestHelper.this.onHttpErrorResponse(0, SplashMediaRequestHelper.class.getName(), 0, "");
                }

                @Override
                public void onSuccess(Response call, Object response) {
                    SplashMediaRequestHelper.this.onHttpSuccessResponse(0, SplashMediaRequestHelper.class.getName(), response);
                }
            });
        } else {
            // Offline, the error is delivered synchronously, before requestBootMedia returns.
            onHttpErrorResponse(0, SplashMediaRequestHelper.class.getName() ,
                    -900, ResourceUtil.getString2(R.string.network_unavailable));
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void clear() {
        instance = null;
        listener = null;
    }

    /**
     * With a stored result, the listener field is cleared, the flags reset and the result goes to
     * the given listener; otherwise that listener is kept and gets the next result from the onHttp
     * methods.
     */
    public void deliverResponse(HttpCallback listener) {
        if (responseReady) {
            this.listener = null;
            if (successFlag) {
                pendingRequest = false;
                responseReady = false;
                listener.onHttpSuccessResponse(responseType, responseSource, responseData);
            } else {
                pendingRequest = false;
                responseReady = false;
                listener.onHttpErrorResponse(responseType, responseSource, errorCode, errorMessage);
            }
        } else {
            this.listener = listener;
        }
    }

    @Override
    public void onHttpErrorResponse(int requestType, String source, int code, String msg) {
        // The result is stored first; if a listener is registered it is forwarded at once and the
        // flags reset, so deliverResponse will not hand it over a second time.
        responseReady = true;
        successFlag = false;
        responseType = requestType;
        responseSource = source;
        errorCode = code;
        errorMessage = msg;
        if (listener != null) {
            pendingRequest = false;
            responseReady = false;
            listener.onHttpErrorResponse(requestType, source, code, msg);
        }
    }

    @Override
    public void onHttpSuccessResponse(int requestType, String source, Object response) {
        // Same hand-off as the error path, with the response object kept in responseData.
        responseReady = true;
        successFlag = true;
        responseType = requestType;
        responseSource = source;
        responseData = response;
        if (listener != null) {
            pendingRequest = false;
            responseReady = false;
            listener.onHttpSuccessResponse(requestType, source, response);
        }
    }
}
