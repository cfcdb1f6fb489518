/*
 * Defines string keys for a hotfix verification metric, plus a helper that runs a task directly.
 */
package com.netease.talnolor.common.util.tinker;

import androidx.annotation.Keep;

import com.netease.talnolor.statistics.ReportService;

@Keep
public class TinkerVerification {
    public static final String METRIC_NAME = "hotfix_verification";

    public static final String VERSION_NAME = "versionName";

    public static final String VERSION_CODE = "versionCode";

    /**
     * Runs the task synchronously on the calling thread and returns null, so callers receive no
     * subscription.
     */
    public static ReportService.ReplySubscription apm(Runnable runnable) {
        runnable.run();
        return null;
    }
}
