/*
 * Sends logs, statistics, APM and feedback payloads over the wzp Tracing channel and records each
 * outcome. Every sender ends in sendRemoteLog, which adds a fresh trace header, treats any
 * response code of 400 or above as a failure and always writes a traffic record through
 * logSendResult. A failure also records a gateway_error metric, a feedback crash line and a tick
 * on the shared failure counter. The file senders read the whole file into memory before handing
 * the bytes on.
 */
package com.netease.talnolor.statistics;

import androidx.annotation.NonNull;

import com.netease.caesarapm.android.apm.metrics.Field;
import com.netease.caesarapm.android.apm.metrics.Tag;
import com.netease.caesarapm.android.apm.metrics.MetricRecorder;
import com.netease.mail.android.wzp.logger.Tracing;
import com.netease.mail.backend.utils.StringUtils;
import com.netease.mobimail.log.ILogger;
import com.netease.mobimail.log.Logger2;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.talnolor.common.talnolor.util.log.TrafficMonitor;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.http.wzp.WzpExtraHeaders;

import io.netty.channel.ConnectTimeoutException;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import app.account.UserSession;
import app.storage.FileUtils;

public class TrackUtil {
    /**
     * Counts failed sends across all callers. It is reset only after it passes 3, never on
     * success, so the fourth failure in total (not necessarily in a row) triggers invalidChannel
     * and starts the count again.
     */
    public static int failureCount = 0;

    public static void reportGatewayError(Exception e) {
        Field field = Field.createSized(2);
        field.addString("url", "wzp://6/statics");
        field.addString("errMsg", e.toString());
        MetricRecorder.recordAsync("gateway_error", Tag.createSized(1).addTag("errType", e.getClass().getName()), field);
    }

    public static boolean sendRemoteLog(final String propertiesContent, final ILogger.LogLevel level,
                                        final String tag, final String description, byte[] content, List<Tracing.OneExtraHeader> extraHeaders, String source) {
        long curTime = System.currentTimeMillis();
        boolean success = false;
        boolean failed = false;
        // Stays 400 if remoteMessage throws, so the traffic record shows 400 unless the exception
        // is a timeout (408).
        int status = 400;
        Exception exception = null;
        // The same id goes into the request header and into the traffic and failure logs, so those
        // records can be matched to one send.
        String traceId = WzpExtraHeaders.createRandomId();
        try {
            // A non-null list from the caller is modified in place by the add below.
            if (extraHeaders == null) {
                extraHeaders = new ArrayList<>();
            }

            extraHeaders.add(WzpExtraHeaders.createTraceHeader(traceId));
            status = Tracing.INSTANCE().remoteMessage(propertiesContent, level, tag,
                    description, content, extraHeaders, true).getResponseCode();
            // An error code is rethrown so it takes the same catch path as an I/O failure; for
            // example, a 500 response leaves status at 500 and the message "net io error".
            if (status < 400) {
                success = true;
            } else {
                throw new Exception("net io error");
            }
        } catch (Exception e) {
            exception = e;
            failureCount++;
            if (failureCount > 3) {
                failureCount = 0;
                Tracing.INSTANCE().invalidChannel();
            }
            failed = true;
            reportGatewayError(e);
        } finally {
            try {
                // Runs after both success and failure, and is wrapped so an error while logging
                // cannot replace the return value; null content is logged as size 0.
                logSendResult(source, traceId, System.currentTimeMillis() - curTime, content == null ? 0L : content.length, status, null, exception);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (failed) {
                // 异常，记录日志
                logSendFailure(source, traceId);
            }
        }

        return success;
    }

    public static boolean sendRemoteFile(String propertiesContent, ILogger.LogLevel level,
                                         String tag, File file, List<Tracing.OneExtraHeader> extraHeaders, String source) {
        boolean ret = false;
        RandomAccessFile raf = null;
        if (file != null && file.exists()) {
            int length;
            byte[] logContent;
            // Without the privacy flag the file is never opened and the method returns false.
            if (GlobalInfo.isHomePrivacyFlag()) {
                try {
                    raf = new RandomAccessFile(file, "r");
                    // The whole file is read into a single array before sending.
                    length = (int) raf.length();
                    logContent = new byte[length];
                    raf.readFully(logContent, 0, length);
                    ret = sendRemoteLog(propertiesContent, level, tag, file.getName(), logContent, extraHeaders, source);
                } catch (IOException e) {
                    Logger2.error("logger.Tracing", e.toString());
                } finally {
                    FileUtils.closeQuietly(raf);
                }
            }
        }
        return ret;
    }

    public static void logSendResult(String source, String traceId, long consumeTime, long size,
                                     int statusCode, String message, Exception exception) {
        // Any of these timeout types overrides the status with 408; for example, a
        // SocketTimeoutException thrown before a response leaves status 400 in sendRemoteLog, and
        // that becomes 408 here.
        if (exception instanceof TimeoutException || exception instanceof SocketTimeoutException
                || exception instanceof ConnectTimeoutException) {
            statusCode = 408;
        }
        // When an exception is present, its text replaces the passed message.
        if (exception != null) {
            message = exception.toString();
        }
        TrafficMonitor.getInstance().recordRequest(source, traceId,
                0L, consumeTime, size, statusCode, message, "wzp", false, null);
    }

    public static boolean sendApmFile(String channelName, @NonNull File file) {
        return sendRemoteFile("APM", ILogger.LogLevel.REMOTE, channelName, file, WzpExtraHeaders.buildExtraHeaders(), "wzp://localhost/apm");
    }

    /**
     * 发送统计数据
     */
    public static boolean sendStatistics(String content, boolean isImmediate, final String uuid) {
        // Urgent sends use URGENT_REMOTE and carry an extra header with id 313 holding the uuid;
        // normal sends pass null, so sendRemoteLog creates the list. A null primary username
        // becomes an empty tag.
        return sendRemoteLog(
                null,
                isImmediate ? ILogger.LogLevel.URGENT_REMOTE : ILogger.LogLevel.REMOTE,
                UserSession.getPrimaryUsername() == null ? "" : UserSession.getPrimaryUsername(),
                null,
                content.getBytes(StringUtils.CHARSET_UTF8),
                isImmediate ? new ArrayList<Tracing.OneExtraHeader>() {
                    {
                        add(new Tracing.OneExtraHeader(313, uuid, ""));
                    }
                } : null
                ,
                "wzp://localhost/statics");
    }

    public static boolean sendFeedbackFile(String channelName, @NonNull File file) {
        boolean ret = false;
        RandomAccessFile raf = null;
        int length;
        byte[] logContent;
        try {
            // Unlike sendRemoteFile there is no privacy or existence check; a missing file throws
            // FileNotFoundException, an IOException, which is logged and gives false.
            raf = new RandomAccessFile(file, "r");
            length = (int) raf.length();
            logContent = new byte[length];
            raf.readFully(logContent, 0, length);
            ret = sendFeedback(channelName, logContent, file.getName());
        } catch (IOException e) {
            Logger2.error("logger.Tracing", e.toString());
        } finally {
            FileUtils.closeQuietly(raf);
        }
        return ret;
    }

    public static boolean sendFeedback(String channelName, @NonNull byte[] content, String fileName) {
        boolean ret = false;
        // The feedback header comes first, then the common wzp headers; sendRemoteLog appends the
        // trace header last.
        List<Tracing.OneExtraHeader> extraHeaders = new ArrayList<>();
        extraHeaders.add(FeedbackLog.buildExtraHeader());
        extraHeaders.addAll(WzpExtraHeaders.buildExtraHeaders());
        ret = sendRemoteLog("FEEDBACK", ILogger.LogLevel.FILE, channelName, fileName, content, extraHeaders, "wzp://localhost/feedback");
        return ret;
    }

    public static void logSendFailure(String tag, String traceId) {
        // The source tag and trace id are included so a failed send can be matched to its traffic
        // record.
        FeedbackLog.reportCrash(tag + " 日志发送失败,traceId: " + traceId);
    }
}
