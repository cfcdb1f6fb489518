package com.netease.epay.sdk.base.api;

import com.netease.epay.sdk.base.ui.SdkActivity;

/**
 * What the SenseTime face check's begin page asks of the face module through ApiProxyManager.
 */
public interface ISTFaceService {
    /**
     * Asks for permission on activity's behalf; the answer comes to its onSDKPermissionGranted or
     * onSDKPermissionDenied with requestCode.
     */
    void requestSDKPermission(SdkActivity activity, int requestCode, String permission);
}
