/*
 * Buffers serialized trace or metric records and uploads them in batches. enqueue passes each
 * record to a static single-thread executor, which serializes it to pretty JSON. The record is
 * appended to a journal file once the agent has started, or kept in a small in-memory set until
 * flushMemCache writes it out. uploadFeedback runs on the same executor: it sends the selected
 * file, deletes it on a 200 reply and reports failures as gateway_error metrics. Because the
 * executor is static, all instances share its one thread.
 */
package app.trace.report;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.netease.caesarapm.android.apm.WzpExtraHeader;
import com.netease.mail.android.wzp.WzpObject;
import com.netease.mail.android.wzp.handler.TransferProtocol;
import com.netease.mail.backend.utils.ByteUtils;
import com.netease.mail.wzp.entity.AbstractWZPUnit;
import com.netease.mail.wzp.entity.WZPExtraHeader;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import apm.core.ApmAgent;
import app.metrics.cache.JournalFile;
import app.metrics.report.MetricReporter;
import app.apm.sdk.core.util.DebugLog;

import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

public final class TraceReporter {

    /**
     * Built with limits of 3 files and 1024 * 1024 = 1,048,576 bytes; selectFile on it gives the
     * file to append to and to upload, or null.
     */
    public final JournalFile diskCache;
    /**
     * Holds serialized records written before the agent starts; being a set, two identical record
     * strings are kept once.
     */
    public final Set<String> memCache;

    /**
     * Core and maximum size 1 with an unbounded queue, so writes and uploads from every instance
     * run one at a time in submission order.
     */
    public static ExecutorService uploadExecutor = new ThreadPoolExecutor(
            1,
            1,
            0, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>(),
            Executors.defaultThreadFactory(),
            new ThreadPoolExecutor.DiscardOldestPolicy()
    );

    public TraceReporter(String cacheDir, String cacheFile) {
        JournalFile.Builder fileBuilder = new JournalFile.Builder(cacheDir, cacheFile);
        fileBuilder.withMaxFiles(3);
        fileBuilder.withMaxSize(1024 * 1024);
        diskCache = fileBuilder.getConfig();
        memCache = Collections.synchronizedSet(new HashSet<String>());
    }

    public void enqueue(final Object record) {
        uploadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                writeRecord(record);
            }
        });
    }

    public void writeRecord(Object record) {
        // A fixed marker line follows each record in the file.
        String recordStr = JSON.toJSONString(record, SerializerFeature.PrettyFormat) + "\nxSt59aeFx0oBpZ8_zEUZNnzKWGqA5mm\n";
        DebugLog.info(recordStr);
        if (ApmAgent.getInstance().isStarted()) {
            appendToFile(recordStr.getBytes());
            DebugLog.info("record to disk");
        } else {
            // Trimming runs before adding, so the set can reach 21 records: with 20 stored, the
            // next record makes 21; the write after that finds 21 > 20, clears all, and leaves 1.
            trimMemCache(memCache);
            memCache.add(recordStr);
            DebugLog.info("record to memory cache");
        }
    }

    /**
     * Synchronized on this reporter, sharing its monitor with appendToFile; a null set is ignored.
     */
    public final synchronized void trimMemCache(Set<String> memCache) {
        if (memCache != null && memCache.size() > 20) {
            DebugLog.info("feedbackCache size > 20, removes all elements");
            memCache.clear();
        }
    }

    /**
     * Appends each buffered record to the disk cache, then clears the set whether or not each
     * append returned true.
     */
    public void flushMemCache() {
        if (!memCache.isEmpty()) {
            for (String feedback : memCache) {
                if (feedback != null) {
                    appendToFile(feedback.getBytes());
                }
            }
            DebugLog.info("syncMemCache2Disk done");
            memCache.clear();
        }
    }

    public void clearMemCache() {
        if (!memCache.isEmpty()) {
            memCache.clear();
        }
    }

    /**
     * Returns true only when the bytes were written and flushed, and false when selectFile gives
     * null or an IOException occurs. The appending sink keeps earlier records, and the sink is
     * closed in every case.
     */
    public final synchronized boolean appendToFile(byte[] params) {
        boolean result = false;
        BufferedSink bufferedSink = null;
        try {
            File cacheFile = diskCache.selectFile();
            if (cacheFile == null) {
                return false;
            }
            if (!cacheFile.exists()) {
                cacheFile.createNewFile();
            }

            Sink sink = Okio.appendingSink(cacheFile);
            bufferedSink = Okio.buffer(sink);

            bufferedSink.write(params);
            bufferedSink.flush();
            result = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedSink != null) {
                try {
                    bufferedSink.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    public void uploadFeedback(final WzpExtraHeader.Category category) {
        uploadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    File cacheFile = diskCache.selectFile();
                    // A null, missing or empty file ends the task with no request and no metric.
                    if (cacheFile == null || !cacheFile.exists() || cacheFile.length() <= 0) {
                        DebugLog.debug("uploadFeedback", "file empty, uploadFeedbackFile end");
                        return;
                    }

                    DebugLog.debug("uploadFeedback", "uploadFeedbackFile(" + category + ") start");
                    AbstractWZPUnit response = ApmAgent.getInstance().getWzp()
                            .connect(12, 195, "", 8000L, TransferProtocol.WZP, true)
                            .sendRequestSync(WzpObject.newBuilder(new UploadRequest(cacheFile, category))
                                    .setService(195)
                                    .setApplication(12)
                                    .setCompress(true)
                                    .asSecurity()
                                    .build(), 10L, TimeUnit.SECONDS);
                    int code;
                    // A status carried in extra header 261 takes precedence over the unit's own
                    // response code; its first value is converted with ByteUtils.bytesToInt.
                    WZPExtraHeader extraHeader = response.getExtraHeader(261);
                    if (extraHeader != null) {
                        code = ByteUtils.bytesToInt((byte[]) extraHeader.getValue(0), true);
                    } else {
                        code = response.getResponseCode();
                    }

                    // Only 200 deletes the file; codes from 201 to 399 keep it and report nothing,
                    // and codes of 400 or more keep it and report the code as a gateway_error.
                    if (code == 200) {
                        DebugLog.info("feedback upload success(" + category + ")");
                        if (cacheFile.delete()) {
                            DebugLog.debug("uploadFeedback", "file remove success(" + category + ")");
                        } else {
                            DebugLog.debug("uploadFeedback", "file remove fail(" + category + ")");
                        }
                    } else if (code >= 400) {
                        sendGatewayError("code", String.valueOf(code), category.getValue());
                    }
                    DebugLog.debug("uploadFeedback", "uploadFeedbackFile end(" + category + ")");
                } catch (Exception e) {
                    e.printStackTrace();
                    sendGatewayError(e.getClass().getName(), e.toString(), category.getValue());
                }
            }
        });
    }

    /**
     * Sends one gateway_error metric with tag errType and fields url (the category value appended
     * to a fixed path) and errMsg, where null becomes an empty string; e.g. code 503 gives errType
     * "code" and errMsg "503".
     */
    public final void sendGatewayError(String errType, String errMsg, final String category) {
        Map<String, Object> tagMap = new HashMap<>(1);
        Map fieldMap = new HashMap<>(2);

        tagMap.put("errType", errType);
        fieldMap.put("url", "wzp://195/caesar/" + category);
        fieldMap.put("errMsg", errMsg != null ? errMsg : "");
        MetricReporter.report("gateway_error", tagMap, fieldMap);
    }
}
