/*
 * Forwards URSAPICallback events to a wrapped callback that may be null, and a null one makes the
 * forwarding overloads do nothing. Subclasses override the hooks they need and inherit the
 * forwarding for the rest. The legacy three-argument success is handled differently: it goes to
 * UrsapiNotifier.notifyLegacy with this wrapper instead of straight to the original.
 */
package com.netease.loginapi.expose;

import androidx.annotation.Nullable;

import login2.UrsapiNotifier;

public abstract class ApiCallbackWrapper implements URSAPICallback {
    public final URSAPICallback originalCallback;

    public ApiCallbackWrapper(@Nullable URSAPICallback originallCallback) {
        this.originalCallback = originallCallback;
    }

    @Override
    public void onError(URSAPI nptApi,
                        int codeSpec,
                        int responseCode,
                        String errorMessage,
                        Object tag, Object extra) {
        if (originalCallback != null)
            originalCallback.onError(nptApi, codeSpec, responseCode, errorMessage, tag, extra);
    }

    @Override
    public void onSuccess(URSAPI nptApi,
                          int actionId,
                          Object data, Object extra) {
        // One success fans out to both of the original's success overloads, the action-id form
        // first and then the legacy form without an action id.
        if (originalCallback != null) {
            originalCallback.onSuccess(nptApi, actionId, data, extra);
            originalCallback.onSuccess(nptApi, data, extra);
        }
    }

    @Override
    public void onError(URSAPI nptApi, int codeType,
                        int actionId, int responseCode, String errorMsg,
                        Object tag, Object extra) {
        if (originalCallback != null)
            originalCallback.onError(nptApi, codeType, actionId, responseCode, errorMsg, tag, extra);
    }

    @Override
    public void onSuccess(URSAPI nptApi,
                          Object data, Object extra) {
        UrsapiNotifier.notifyLegacy(this, nptApi, data, extra);
    }
}
