package com.qiyukf.unicorn.analytics;

import com.qiyukf.basesdk.log.NimLog;

/**
 * The SDK's error reports; kept in the log.
 */
public final class Analytics {

    private Analytics() {
    }

    public static void exception(Throwable t) {
        NimLog.e("Analytics", "exception", t);
    }
}
