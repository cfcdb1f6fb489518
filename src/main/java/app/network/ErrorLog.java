/*
 * Builds error reports and sends them to FeedbackLog.reportCrash, from a position tag, an error
 * code or a caught exception. logException formats the message and optional stack trace, then
 * passes it to logErrorCode.
 */
package app.network;

import android.text.TextUtils;

import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;

import crash.ThrowableFormatter;

public class ErrorLog {
    public static void logPosition(String pos, String errMsg) {
        // Calls with an empty message send nothing.
        if (!TextUtils.isEmpty(errMsg)) {
            FeedbackLog.reportCrash("position: " + pos + "; errorMsg: " + errMsg);
        }

    }


    /**
     * 记录异常日志
     *
     * @param code  错误码
     * @param msg   错误信息
     * @param error 异常对象
     * @param depth 记录调用栈深度，为0时不记录
     */
    public static void logException(int code, String msg, Exception error, int depth) {
        // 生成错误信息
        StringBuilder msgBuild = new StringBuilder();
        if (!TextUtils.isEmpty(msg)) {
            // Produces "msg: " followed by a newline and error.toString(); without msg the text
            // starts with the newline.
            msgBuild.append(msg).append(": ");
        }
        msgBuild.append('\n');
        msgBuild.append(error.toString());

        // The stack trace is appended only when depth is positive; 0 or less logs just the message
        // and exception text.
        logErrorCode(code, (depth > 0 ? ThrowableFormatter.appendStackTrace(error, msgBuild, depth) : msgBuild).toString());
    }


    /**
     * 记录内部错误码
     *
     * @param code 错误码
     * @param msg  错误信息
     */
    public static void logErrorCode(int code, final String msg) {
        // Produces "code = 500;\n message = ..." for code 500.
        FeedbackLog.reportCrash("code = " + code + ";" + "\n message = " + msg);
    }

}
