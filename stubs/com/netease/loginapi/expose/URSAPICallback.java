// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi.expose;

/**
 * Receives the result of one sign-in request.
 */
public interface URSAPICallback {

    void onError(URSAPI api, int errorType, int code, String errorMsg, Object data, Object tag);

    default void onSuccess(URSAPI api, Object data, Object tag) {
    }

    default void onSuccess(URSAPI api, int actionId, Object data, Object tag) {
    }

    default void onError(URSAPI api, int errorType, int actionId, int code, String errorMsg, Object data, Object tag) {
    }
}
