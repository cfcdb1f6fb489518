package com.qiyukf.nimlib.stat;

import android.content.Context;

import com.qiyukf.basesdk.log.NimLog;

/**
 * Stand-in for the SDK's usage statistics upload (an analytics service that is not rebuilt): the
 * moment it would report is noted in the log.
 */
public final class NIMStatManager {

    private static final NIMStatManager instance = new NIMStatManager();

    private NIMStatManager() {
    }

    public static NIMStatManager getInstance() {
        return instance;
    }

    public void collectAndUploadStatAfterLoginDone(Context context) {
        NimLog.i("NIMStatManager", "login done, statistics not uploaded");
    }
}
