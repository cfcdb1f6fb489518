package com.netease.epay.sdk.base.simpleimpl;

/**
 * Told when the SDK asks for a permission and of the answer.
 */
public interface EpayPermissionCallBack {
    void onRequest(String permission);

    void onResult(String permission, boolean granted);
}
