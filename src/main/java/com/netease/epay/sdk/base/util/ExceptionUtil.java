package com.netease.epay.sdk.base.util;

import java.util.Map;

/**
 * Reports the SDK's faults under their codes. The crash and monitoring service is not rebuilt:
 * reports go to the log.
 */
public class ExceptionUtil {

    public static void handleException(Throwable e, String code) {
        LogUtil.e("exception " + code, e);
    }

    public static void printException(Throwable e, String code) {
        LogUtil.e("exception " + code, e);
    }

    public static void uploadSentry(String code) {
        uploadSentry(code, null, null);
    }

    public static void uploadSentry(String code, String msg) {
        uploadSentry(code, msg, null);
    }

    public static void uploadSentry(String code, String msg, Map<String, String> extra) {
        LogUtil.e("sentry " + code + ": " + msg + (extra == null ? "" : " " + extra));
    }
}
