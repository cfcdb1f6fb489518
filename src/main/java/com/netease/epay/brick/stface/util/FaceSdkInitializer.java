package com.netease.epay.brick.stface.util;

import android.content.Context;

/**
 * Where the face SDK's licence files live.
 */
public class FaceSdkInitializer {

    public static String getLicensePath(Context context, String fileName) {
        return FaceLicenseUtil.getExternalFilePath(context, fileName);
    }
}
