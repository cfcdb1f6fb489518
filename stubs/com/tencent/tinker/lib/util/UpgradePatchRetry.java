// Stand-in for Tinker's patch retry (Tinker, the hot-patch host, is not rebuilt): this host keeps no patch to retry, so a retry load never runs.
package com.tencent.tinker.lib.util;

import android.content.Context;

public class UpgradePatchRetry {
    private static UpgradePatchRetry instance;

    public static synchronized UpgradePatchRetry getInstance(Context context) {
        if (instance == null) {
            instance = new UpgradePatchRetry();
        }
        return instance;
    }

    public void setRetryEnable(boolean enable) {
    }

    public boolean onPatchRetryLoad() {
        return false;
    }
}
