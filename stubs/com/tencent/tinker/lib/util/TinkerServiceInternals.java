// Stand-in for Tinker's service helper (Tinker, the hot-patch host, is not rebuilt): this host never runs the patch service.
package com.tencent.tinker.lib.util;

import android.content.Context;

public class TinkerServiceInternals {
    public static boolean isTinkerPatchServiceRunning(Context context) {
        return false;
    }
}
