/*
 * Binds a string result to the user by sending a BindPreemptionRequest and passing the outcome to
 * a BindPreemptionCallback. onExchange builds the request from the result and queries it with this
 * presenter as the HTTP callback. The two response handlers keep only responses whose tag equals
 * the request class name, then forward a success or a failure to the callback.
 */
package com.netease.yanxuan.module.userpage.preemption.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.talnolor.httptask.preemption.BindPreemptionVO;

import app.codeactive.ActiveClickListener;

import http.preemption.BindPreemptionRequest;

/**
 * 绑定抢购至用户
 */

public class BindPreemptionPresenter implements ActiveClickListener, HttpCallback {
    /**
     * Public and non-final, so it can be swapped or set to null later; both handlers check for
     * null, so a null callback drops results silently.
     */
    public BindPreemptionCallback callback;

    public BindPreemptionPresenter(BindPreemptionCallback callback) {
        this.callback = callback;
    }

    /**
     * 绑定抢购至用户
     */
    @Override
    public void onExchange(Context context, String result) {
        // The context argument is not used; only the result string goes into the request.
        BindPreemptionRequest request = new BindPreemptionRequest(result);
        request.query(this);
    }
    @Override
    public void onHttpErrorResponse(int requestCode, String tag, int code, String msg) {
        // Responses tagged by other requests that share this callback are ignored here.
        if (TextUtils.equals(BindPreemptionRequest.class.getName(), tag)) {
            if (callback != null) {
                callback.onBindPreemptionFailed(code, msg);
            }
        }
    }

    @Override
    public void onHttpSuccessResponse(int requestCode, String tag, Object response) {
        // A success whose response is not a BindPreemptionVO is dropped, and no failure is
        // reported for it either.
        if (TextUtils.equals(BindPreemptionRequest.class.getName(), tag) && response instanceof BindPreemptionVO) {
            BindPreemptionVO model = (BindPreemptionVO) response;
            if (callback != null) {
                callback.onBindPreemptionSuccess(model);
            }
        }
    }
}
