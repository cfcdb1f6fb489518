// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi.util;

import android.text.TextUtils;

/**
 * Checks of the sign-in SDK's own settings.
 */
public final class SdkUtils {
    private SdkUtils() {
    }

    /**
     * True when the app id and key that the service issued are both there.
     */
    public static boolean validateIdAndKey(String id, String key) {
        return !TextUtils.isEmpty(id) && !TextUtils.isEmpty(key);
    }
}
