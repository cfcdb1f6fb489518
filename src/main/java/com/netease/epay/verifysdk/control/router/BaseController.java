/*
 * Base for controllers that ControllerRouter2 creates by reflection through a (ControllerArgs,
 * ControllerParams) constructor; subclasses implement go and call finish with a result code.
 */
package com.netease.epay.verifysdk.control.router;

import android.content.Context;
import android.os.Bundle;

import com.netease.epay.verifysdk.core.VerifyCallbacks;

public abstract class BaseController {
    protected Bundle extras;
    protected Object payload;
    protected ControllerArgs dispatcher;

    /**
     * @param dispatcher 结果回传对象，为空时直接交给 VerifyCallbacks
     * @param params     控制器入参
     */
    public BaseController(ControllerArgs dispatcher, ControllerParams params) {
        // A null params leaves extras and payload null.
        if (params != null) {
            extras = params.getExtras();
            payload = params.getPayload();
        }
        this.dispatcher = dispatcher;
    }

    public abstract void go(Context context);

    public void finish(String errorCode, String errorMsg) {
        finish(errorCode, errorMsg, null);
    }

    /**
     * Code 000000 goes to the success path and any other code to the failure path, using the
     * dispatcher when it is set and the static VerifyCallbacks otherwise. The router's cached
     * instance for this runtime class is then evicted, so a later getController builds a new one.
     */
    public void finish(String errorCode, String errorMsg, Object payload) {
        if (dispatcher != null) {
            if ("000000".equals(errorCode)) {
                dispatcher.onSuccess(payload);
            } else {
                dispatcher.onFailure(errorCode, errorMsg, payload);
            }
        } else {
            if ("000000".equals(errorCode)) {
                VerifyCallbacks.notifySuccess(payload);
            } else {
                VerifyCallbacks.notifyResult(errorCode, errorMsg, payload);
            }
        }
        ControllerRouter2.evict(getClass());
    }
}
