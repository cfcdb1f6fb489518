package com.netease.epay.sdk.base.util;

import org.json.JSONObject;

/**
 * Reports a page fault (white screen, failed check) with its details. The crash and monitoring
 * service is not rebuilt: the report goes to the log.
 */
public class SentryUploadUtil {

    public static void send2Sentry(String message, JSONObject extra) {
        LogUtil.e("sentry: " + message + " " + extra);
    }
}
