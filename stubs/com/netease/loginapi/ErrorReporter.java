// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi;

/**
 * Hands out ids under which errors are reported; with no report service here, the id is null.
 */
public class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    public interface ReportIdCallback {
        void onReportId(String reportId);
    }

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void requestReportId(ReportIdCallback callback) {
        callback.onReportId(null);
    }
}
