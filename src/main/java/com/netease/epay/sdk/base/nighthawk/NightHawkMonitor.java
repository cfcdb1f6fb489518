/*
 * Gives the whole process one instance that forwards each record to DATrackUtil, keyed by its biz
 * and channel. After that it tells the optional callback, on the caller's thread.
 */
package com.netease.epay.sdk.base.nighthawk;

import com.netease.epay.sdk.datac.DATrackUtil;

/**
 * Sends monitoring records with the SDK's data points (event "nightHawk").
 */
public final class NightHawkMonitor {
    private static final NightHawkMonitor INSTANCE = new NightHawkMonitor();

    public interface ReportCallback {
        void onReported(NightHawkParams params);
    }

    private NightHawkMonitor() {
    }

    public static NightHawkMonitor getInst() {
        return INSTANCE;
    }

    public void report(NightHawkParams params, ReportCallback callback) {
        // With a null record nothing is tracked and the callback is not told.
        if (params == null) {
            return;
        }
        DATrackUtil.trackEvent("nightHawk", params.biz, params.channel, params.toMap());
        if (callback != null) {
            callback.onReported(params);
        }
    }
}
