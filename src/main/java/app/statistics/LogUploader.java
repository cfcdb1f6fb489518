/*
 * Sends logs, statistics, APM files and feedback through the Tracing channel to fixed gateway
 * routes, all through sendLog. sendLog adds a random trace header and treats any response code of
 * 400 or more as failure. It reports each request's duration, size, code and error, and on failure
 * also reports a gateway error and writes a feedback log line. The static failureCount is shared
 * by all callers and resets the channel after repeated failures.
 */
package app.statistics;

import androidx.annotation.NonNull;

import com.netease.mail.android.wzp.logger.Tracing;
import com.netease.mail.backend.utils.StringUtils;
import com.netease.mobimail.log.ILogger;
import com.netease.talnolor.http.wzp.WzpExtraHeaders;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;

import app.feedback.log.FeedbackUtil;
import app.feedback.log.NetFeedbackUploader;
import app.metrics.report.MetricReporter;
import app.prefs.accessors.UserSession2;
import app.cache.StreamUtils;
import app.util3.LogUtils2;
import logging.async.Logger2;

import io.netty.channel.ConnectTimeoutException;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

/**
 * Tracing 日志发送器
 */

public class LogUploader {
    /**
     * Counts failures since the last channel reset, and success does not clear it. Four failures
     * in total, not necessarily in a row, invalidate the channel.
     */
    public static int failureCount = 0;

    /**
     * 网关错误上报
     */
    public static void reportGatewayError(Exception e) {
        Map<String, Object> tags = new HashMap<>(1);
        Map<String, Object> fields = new HashMap<>(2);
        tags.put("errType", e.getClass().getName());
        // The url field is the same fixed value whichever route failed.
        fields.put("url", "wzp://6/statics");
        fields.put("errMsg", e.toString());
        MetricReporter.report("gateway_error", tags, fields);
    }

    /**
     * sendLog
     */
    public static boolean sendLog(String prefix, ILogger.LogLevel level, String user, String fileName,
                                  byte[] logcat, List<Tracing.OneExtraHeader> extraHeaders, String wzpUrl) {
        boolean sendOk = true;
        long startTime = System.currentTimeMillis();
        // Starts at 400, so a request that throws before any response is reported with 400 unless
        // it timed out.
        int code = 400;
        Exception exception = null;
        String traceId = WzpExtraHeaders.createRandomId();
        try {
            // A null header list is replaced. A caller's list has the trace header added to it.
            if (extraHeaders == null) {
                extraHeaders = new ArrayList<>();
            }
            extraHeaders.add(WzpExtraHeaders.createTraceHeader(traceId));
            code = Tracing.INSTANCE().remoteMessage(prefix, level, user, fileName, logcat, extraHeaders, true).getResponseCode();
            LogUtils2.error("TRACK", "response code: " + code);
            if (code < 400) {
                LogUtils2.info("TRACK", "send success");
            } else {
                // Turning a code of 400 or more into an exception sends it down the same failure
                // path as a network error.
                throw new Exception("net io error");
            }
            return true;
        } catch (Exception e) {
            LogUtils2.error("TRACK", e.toString());
            exception = e;

            // Pre-increment means the fourth failure makes the count 4, which exceeds 3, resets it
            // to 0 and invalidates the channel.
            if (++failureCount > 3) {
                failureCount = 0;
                Tracing.INSTANCE().invalidChannel();
            }

            sendOk = false;
            reportGatewayError(e);
            return false;
        } finally {
            // Runs after success and failure alike. Errors from reporting are swallowed, so they
            // never change the returned result.
            try {
                reportSendResult(wzpUrl, traceId, System.currentTimeMillis() - startTime, logcat == null ? 0 : logcat.length, code, null, exception);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!sendOk) {
                logSendFailure(wzpUrl, traceId);
            }
        }
    }

    /**
     * sendLog，将File转成byte[]发送
     */
    public static boolean sendLogFile(String prefix, ILogger.LogLevel level, String user, File file
            , List<Tracing.OneExtraHeader> extraHeaders, String wzpUrl) {
        if (file != null && file.exists()) {
            RandomAccessFile randomAccessFile = null;
            try {
                randomAccessFile = new RandomAccessFile(file, "r");
                // The file length is cast to int, and the whole file is read into one buffer.
                int size = (int) randomAccessFile.length();
                byte[] buffer = new byte[size];
                randomAccessFile.readFully(buffer, 0, size);
                return sendLog(prefix, level, user, file.getName(), buffer, extraHeaders, wzpUrl);
            } catch (IOException e) {
                Logger2.error("logger.Tracing", e.toString());
            } finally {
                StreamUtils.closeQuietly(randomAccessFile);
            }
        }
        // Reached when the file is null or missing, or when reading fails; no send happens in
        // those cases.
        return false;
    }

    /**
     * 日志发送失败的处理
     */
    public static void logSendFailure(String wzpUrl, String traceId) {
        String report = wzpUrl + " 日志发送失败,traceId: " + traceId;
        FeedbackUtil.logAndSave(report);
    }

    /**
     * 上报统计
     */
    public static void reportSendResult(String wzpUrl, String traceId, long responseTime, long reqLen, int code, String ret, Exception exception) {
        // Timeouts are reported as 408 with the exception text. Other exceptions keep their code
        // and report their text. With no exception, ret stays as passed, which is null from
        // sendLog.
        if (exception instanceof TimeoutException
                || exception instanceof SocketTimeoutException
                || exception instanceof ConnectTimeoutException) {
            code = 408;
            ret = exception.toString();
        } else if (exception != null) {
            ret = exception.toString();
        }
        NetFeedbackUploader.getInstance().reportNetRequest(wzpUrl, traceId, 0, responseTime, reqLen, code, ret, "wzp", false, null);
    }

    /**
     * 发送APM日志
     */
    public static boolean sendApmFile(String user, @NonNull File file) {
        return sendLogFile("APM", ILogger.LogLevel.REMOTE, user, file,
                WzpExtraHeaders.buildExtraHeaders(), "wzp://localhost/apm");
    }

    public static boolean sendStatics(String message) {
        // A null primary username is sent as an empty string.
        String user = UserSession2.getPrimaryUsername() == null ? "" : UserSession2.getPrimaryUsername();
        return sendStaticsMessage(user, message);
    }

    /**
     * 发送统计类消息
     */
    public static boolean sendStaticsMessage(String user, String message) {
        LogUtils2.debug("TRACK", message);
        // Statistics carry no prefix or file name, and the message is encoded as UTF-8.
        boolean sendOk = sendLog(null, ILogger.LogLevel.REMOTE, user, null,
                message.getBytes(StringUtils.CHARSET_UTF8), null, "wzp://localhost/statics");
        if (sendOk) {
            LogUtils2.info("TRACK", "send success");
        }
        return sendOk;
    }

    /**
     * 发送feedback日志file
     */
    public static boolean sendFeedbackFile(String username, @NonNull File file) {
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(file, "r");
            int size = (int) randomAccessFile.length();
            byte[] buffer = new byte[size];
            randomAccessFile.readFully(buffer, 0, size);
            return sendFeedback(username, buffer, file.getName());
        } catch (IOException e) {
            Logger2.error("logger.Tracing", e.toString());
        } finally {
            StreamUtils.closeQuietly(randomAccessFile);
        }
        return false;
    }

    /**
     * 发送feedback日志
     */
    public static boolean sendFeedback(String username, @NonNull byte[] bytes, String fileName) {
        // The feedback header goes first, then the common headers, and the send uses FILE level
        // rather than REMOTE.
        List<Tracing.OneExtraHeader> extraHeaders = new ArrayList<>();
        extraHeaders.add(FeedbackLog.buildExtraHeader());
        extraHeaders.addAll(WzpExtraHeaders.buildExtraHeaders());
        return sendLog("FEEDBACK", ILogger.LogLevel.FILE, username, fileName,
                bytes, extraHeaders, "wzp://localhost/feedback");
    }
}
