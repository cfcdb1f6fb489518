package com.qiyukf.basesdk.net.http.upload.util;

import android.content.Context;

/**
 * The upload server address found for this network, kept between runs.
 */
public final class LBSStorage {

    private static final String SP_NAME = "NOS_LBS";

    private LBSStorage() {
    }

    /**
     * Forgets the address, so the next upload looks it up again.
     */
    public static void clearLbsIP(Context context) {
        if (context != null) {
            context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().clear().apply();
        }
    }
}
