/*
 * Wraps a URS API callback: each result is first forwarded to the wrapped callback through the
 * superclass, then an ErrorTraceInfo record is filled from the API builder and uploaded. Errors of
 * two specific types whose data carries a network-related code are counted across all instances,
 * and every second one waits for a report id from ErrorReporter before uploading. Other errors
 * upload with a null report id, and successes upload with the message "success".
 */
package com.netease.loginapi.expose;

import androidx.annotation.NonNull;

import com.netease.loginapi.ErrorReporter;
import com.netease.loginapi.ErrorTraceInfo;
import com.netease.loginapi.NEConfig;

public class CommonApiCallbackHandler extends ApiCallbackWrapper {

    /**
     * Static, so the count is shared by every handler instance; it only grows, once per network
     * error.
     */
    public static int networkErrorCount = 0;
    public final URSAPIBuilder mApiBuilder;

    public CommonApiCallbackHandler(@NonNull URSAPIBuilder builder, @NonNull URSAPICallback callback) {
        super(callback);
        mApiBuilder = builder;
    }

    @Override
    public void onError(URSAPI ursapi, int errorType, int type, String message, Object data, Object tag) {
        super.onError(ursapi, errorType, type, message, data, tag);
        // For these two error types data is cast to URSException, so it must be one or null;
        // isNetworkError then checks its code.
        boolean networkError = (errorType == 1073741824 || errorType == 536870912) && isNetworkError((URSException) data);
        // Captures all arguments so the upload can run either right away or later when the
        // reporter hands back an id.
        ErrorReporter.ReportIdCallback reportCallback = (reportId) -> traceError(type, message, data, ursapi, errorType, tag, reportId);
        // Every second network error first obtains a report id from the reporter
        if (networkError && networkErrorCount++ % 2 == 1) {
            // With the post-increment, the first network error tests 0 and uploads at once and the
            // second tests 1 and requests an id; since && short-circuits, the counter advances
            // only when networkError is true.
            ErrorReporter.getInstance().requestReportId(reportCallback);
        } else {
            reportCallback.onReportId(null);
        }

    }

    private void traceError(int type, String message, Object data, URSAPI ursapi, int errorType, Object tag, String reportId) {
        ErrorTraceInfo errorTraceInfo = uploadLog(reportId, type, message);
        if (errorTraceInfo != null) {
            // The error data is attached as a throwable only when it is one; otherwise null is
            // uploaded.
            Throwable throwable = data instanceof Throwable ? ((Throwable) data) : null;
            errorTraceInfo
                    .put("api", ursapi)
                    .put("errorType", errorType)
                    .put("tag", tag)
                    .upload(throwable);
        }
    }

    @Override
    public void onSuccess(URSAPI ursapi, int type, Object data, Object tag) {
        super.onSuccess(ursapi, type, data, tag);
        // Success records carry no report id and no errorType entry.
        ErrorTraceInfo errorTraceInfo = uploadLog(null, type, "success");
        if (errorTraceInfo != null) {
            errorTraceInfo
                    .put("api", ursapi)
                    .put("tag", tag)
                    .upload(null);
        }
    }

    /**
     * Reuses the builder's existing trace record, or creates one from its config, then overwrites
     * reportId, type and message; any exception is printed and yields null, so callers skip the
     * upload.
     */
    private ErrorTraceInfo uploadLog(String reportId, Integer type, String message) {
        try {
            ErrorTraceInfo errorTraceInfo = mApiBuilder.getErrorTraceInfo();
            NEConfig config = mApiBuilder.getConfig();
            if (errorTraceInfo == null) {
                errorTraceInfo = new ErrorTraceInfo(config);
            }
            errorTraceInfo.reportId = reportId;
            if (errorTraceInfo.type == null) {
                errorTraceInfo.type = -14;
            }
            errorTraceInfo.type = type;
            errorTraceInfo.message = message;
            return errorTraceInfo;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns true only for codes 2002 to 2006 and 2010 to 2014; null or any other code gives
     * false.
     */
    private boolean isNetworkError(URSException exception) {
        if (exception == null) {
            return false;
        }
        switch (exception.getCode()) {
            case 2002:
            case 2003:
            case 2004:
            case 2005:
            case 2006:
            case 2010:
            case 2011:
            case 2012:
            case 2013:
            case 2014:
                return true;
            default:
                return false;
        }
    }
}
