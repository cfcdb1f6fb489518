package com.netease.epay.sdk.base.api;

import com.netease.epay.sdk.base.ui.SdkActivity;

/**
 * What the WeBank face check's begin page asks of the face module through ApiProxyManager.
 */
public interface IWBFaceService {
    /**
     * Asks for permission on activity's behalf; the answer comes to its onSDKPermissionGranted or
     * onSDKPermissionDenied with requestCode.
     */
    void requestSDKPermission(SdkActivity activity, int requestCode, String permission);
}
