package com.netease.epay.sdk.face.util;

import com.netease.epay.sdk.base.api.ISTFaceService;
import com.netease.epay.sdk.base.api.IWBFaceService;
import com.netease.epay.sdk.base.ui.SdkActivity;

/**
 * The face module's services for the begin pages (registered with ApiProxyManager): permission
 * requests go through the page's own SdkActivity.requestSDKPermission.
 */
public class FaceHandler implements ISTFaceService, IWBFaceService {

    @Override
    public void requestSDKPermission(SdkActivity activity, int requestCode, String permission) {
        if (activity != null && !activity.isFinishing()) {
            activity.requestSDKPermission(requestCode, permission);
        }
    }
}
