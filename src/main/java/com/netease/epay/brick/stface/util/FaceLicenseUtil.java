package com.netease.epay.brick.stface.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * The face SDK's licence: the current file is named by the "shared_st_face_lic_file_updatetime"
 * preference (see SenseTimeLicenseFlow). The SDK's models come with the face SDK itself, so a
 * check needs the licence only.
 */
public class FaceLicenseUtil {
    private static final String FACE_LICENSE_KEY = "shared_st_face_lic_file_updatetime";
    private static final String FACE_LICENSE_SUFFIX = "#SenseTime_Face.lic";
    private static final String LICENSE_DIR = "senseTime2";
    private static volatile boolean licenseFileExist;
    /** The current licence file's path, as the last check found it (null before a check). */
    public static String livenessLicPath;

    /**
     * The path of fileName in the licence folder of the app's files.
     */
    public static String getExternalFilePath(Context context, String fileName) {
        File dir = context.getExternalFilesDir(LICENSE_DIR);
        if (dir == null) {
            dir = new File(context.getFilesDir(), LICENSE_DIR);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName).getAbsolutePath();
    }

    /**
     * True when the current licence file is on the device.
     */
    public static boolean checkLicense(Context context) {
        String updateTime = SharedPreferenceUtil.getString(context, FACE_LICENSE_KEY, "");
        livenessLicPath = TextUtils.isEmpty(updateTime) ? null : getExternalFilePath(context, updateTime + FACE_LICENSE_SUFFIX);
        licenseFileExist = livenessLicPath != null && new File(livenessLicPath).exists();
        return licenseFileExist;
    }

    public static boolean prepareModelFiles(Context context) {
        return checkLicense(context);
    }

    /**
     * What the last check found.
     */
    public static boolean isLicenseFileExist() {
        return licenseFileExist;
    }

    public static boolean hasLicense() {
        return licenseFileExist;
    }
}
