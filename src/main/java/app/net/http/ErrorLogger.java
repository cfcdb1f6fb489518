package app.net.http;

import android.text.TextUtils;

import app.feedback.log.FeedbackUtil;
import app.util3.LogUtils2;

/**
 * 网络错误日志统一处理
 */

public class ErrorLogger {
    /**
     * code error code.
     */
    public static void logError(int code, String urlAndRequestContent) {
        // For code 500 this gives "code = 500;\n message = " followed by the caller's text,
        // unchanged.
        String msg = "code = " + code + ";" + "\n " + "message = " + urlAndRequestContent;
        FeedbackUtil.logAndSave(msg);
    }

    /**
     * log exception
     *
     * @param deep log error with stack trace
     */
    public static void logExceptionWithTrace(int code, String extra, Exception e, int deep) {
        StringBuilder info = new StringBuilder();
        if (!TextUtils.isEmpty(extra)) {
            info.append(extra + ": ");
        }
        info.append('\n').append(e.toString());
        // A positive deep appends stack trace lines through LogUtils2. Zero or below logs only the
        // exception's toString().
        info = deep > 0 ? LogUtils2.buildStackTrace(e, info, deep) : info;
        logError(code, info.toString());
    }

    /**
     * log Position Error
     */
    public static void logPositionError(String position, String errorMsg) {
        // Nothing is logged when the message is null or empty, even if position is set.
        if (!TextUtils.isEmpty(errorMsg)) {
            String msg = "position: " + position + "; errorMsg: " + errorMsg;
            FeedbackUtil.logAndSave(msg);
        }
    }
}
