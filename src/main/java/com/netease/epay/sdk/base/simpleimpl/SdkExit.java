package com.netease.epay.sdk.base.simpleimpl;

/**
 * Ends the SDK with its result.
 */
public interface SdkExit {
    void successCallback(String scene, Object data);

    void failCallback(String code, String desc);
}
