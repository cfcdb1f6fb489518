package com.netease.epay.verifysdk.control.router;

/**
 * Where a controller of ControllerRouter2 hands its result.
 */
public interface ControllerArgs {
    void onSuccess(Object payload);

    void onFailure(String errorCode, String errorMsg, Object payload);
}
