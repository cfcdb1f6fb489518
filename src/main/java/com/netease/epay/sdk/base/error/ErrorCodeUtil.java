package com.netease.epay.sdk.base.error;

import android.text.TextUtils;

/**
 * Shapes the error text that the app shows.
 */
public class ErrorCodeUtil {

    /**
     * The text without its guide links (the HTML links to help pages that SDK pages can follow but
     * an app's toast cannot).
     */
    public static String eraseGuideLink(String desp) {
        if (desp == null) {
            return null;
        }
        return desp.replaceAll("(?is)<a\\b[^>]*>.*?</a>", "").trim();
    }

    /**
     * The text with the code in brackets after it, for a failure whose text does not name it yet.
     */
    public static String appendStdCodeIfNeed(String code, String desp) {
        if (TextUtils.isEmpty(code) || "000000".equals(code) || (desp != null && desp.contains(code))) {
            return desp;
        }
        return (desp == null ? "" : desp) + "(" + code + ")";
    }
}
