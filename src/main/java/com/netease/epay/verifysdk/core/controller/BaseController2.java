/*
 * Base class for controllers started by ControllerRouter2. It holds the listener and the params'
 * Bundle and extra, and subclasses start their work in go. finishWithResult reports to the
 * listener, or straight to VerifyCallbacks when there is none. It then removes the controller's
 * class from the router.
 */
package com.netease.epay.verifysdk.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.netease.epay.verifysdk.core.VerifyCallbacks;

public abstract class BaseController2 {

    public Object extra;
    public ControllerListener2 listener;
    /**
     * args and extra both stay null when params is null, as with the fallback instances
     * getController creates.
     */
    public Bundle args;

    public BaseController2(ControllerListener2 listener, ControllerParams params) {
        if (params != null) {
            args = params.getArgs();
            extra = params.getExtra();
        }
        this.listener = listener;
    }

    public abstract void go(Context context);

    public void finish(String errorCode, String msg) {
        finishWithResult(errorCode, msg, null);
    }

    public void finishWithResult(String errorCode, String msg, Object result) {
        if (listener != null) {
            // "000000" is the only success code. Any other code, including null, goes to onError.
            if ("000000".equals(errorCode)) {
                listener.onSuccess(result);
            } else {
                listener.onError(errorCode, msg, result);
            }
        } else {
            if ("000000".equals(errorCode)) {
                VerifyCallbacks.notifySuccess(result);
            } else {
                VerifyCallbacks.notifyResult(errorCode, msg, result);
            }

        }

        // Removes by runtime class, the same key startController registered under.
        ControllerRouter2.removeController(getClass());
    }

}
