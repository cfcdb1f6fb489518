/*
 * Thin wrappers over the Activity permission calls, which exist from API 23 on.
 */
package com.netease.epay.verifysdk.util;

import android.app.Activity;
import android.content.pm.PackageManager;

public class PermissionHelper {

    /**
     * True when every permission is already granted.
     */
    public static boolean checkPermissions(Activity activity, String... permissions) {
        // Stops at the first permission that is not granted. With no permissions given, the loop
        // does not run and the result is true.
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
