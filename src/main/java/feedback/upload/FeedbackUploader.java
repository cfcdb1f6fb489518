/*
 * Serializes models into text entries and sends them in batches over WZP. record appends an entry
 * to a JournalFiles file once ApmAgent is started; before that it keeps the entry in a small
 * in-memory set, which flushMemoryCache later writes to disk. uploadFeedback sends the current
 * writable file as a FeedbackRequest and deletes the file on code 200. A code of 400 or above, or
 * any exception, is reported as a gateway_error metric. recordAsync and uploadFeedback share one
 * single-thread executor, so their tasks run one at a time in submission order.
 */
package feedback.upload;

import app.apm.ApmAgent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.netease.caesarapm.android.apm.WzpExtraHeader;
import com.netease.caesarapm.android.apm.metrics.Field;
import com.netease.caesarapm.android.apm.metrics.MetricRecorder;
import com.netease.caesarapm.android.apm.metrics.Tag;
import com.netease.mail.android.wzp.WzpObject;
import com.netease.mail.android.wzp.handler.TransferProtocol;
import com.netease.mail.backend.utils.ByteUtils;
import com.netease.mail.wzp.entity.AbstractWZPUnit;
import com.netease.mail.wzp.entity.WZPExtraHeader;

import com.netease.libs.neimodel.BaseModel;

import app.file.JournalFiles;

import okio.BufferedSink;
import okio.Okio;

import util.TraceLog;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class FeedbackUploader {
    /**
     * Static, so every uploader instance shares this one worker thread. Tasks wait in an unbounded
     * queue behind any running upload.
     */
    public static ExecutorService executor = new ThreadPoolExecutor(
            1, 1, 0, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<>(),
            Executors.defaultThreadFactory(),
            new ThreadPoolExecutor.DiscardOldestPolicy());
    /**
     * Holds entries recorded before the agent starts. Because it is a set, identical entries are
     * kept only once.
     */
    public final Set<String> memoryCache;
    public final JournalFiles cache;

    public FeedbackUploader(String directory, String name) {
        // Built with file count 3 and max file size 1048576 bytes (1024 × 1024). JournalFiles
        // decides which file getWritableFile returns.
        this.cache = new JournalFiles.Builder(directory, name).setFileCount(3).setMaxFileSize(1048576L).build();
        this.memoryCache = Collections.synchronizedSet(new HashSet<>());
    }

    /**
     * When the set holds more than 20 entries it is emptied completely. With the add that follows
     * in record, the buffer peaks at 21 entries: at 21, the next record clears it and leaves 1.
     */
    public final synchronized void trimCache(Set<String> set) {
        if (set != null) {
            if (set.size() > 20) {
                TraceLog.info("feedbackCache size > 20, removes all elements");
                set.clear();
            }
        }
    }

    public void clearMemoryCache() {
        if (!this.memoryCache.isEmpty()) {
            this.memoryCache.clear();
        }
    }

    /**
     * Writes each buffered entry through writeToDisk, then clears the set whether or not each
     * write succeeded.
     */
    public void flushMemoryCache() {
        if (!this.memoryCache.isEmpty()) {
            for (String entry : this.memoryCache) {
                if (entry != null) {
                    writeToDisk(entry.getBytes());
                }
            }
            TraceLog.info("syncMemCache2Disk done");
            this.memoryCache.clear();
        }
    }

    public void record(BaseModel model) {
        String json = JSON.toJSONString(model, SerializerFeature.PrettyFormat);
        // Each entry is the pretty-printed JSON, then a newline, a fixed separator string and
        // another newline, which mark where the entry ends in the file.
        String entry = json + "\nxSt59aeFx0oBpZ8_zEUZNnzKWGqA5mm\n";
        TraceLog.info(entry);
        // Before the agent starts, entries stay in memory until flushMemoryCache runs.
        if (ApmAgent.getDefault().isStarted()) {
            writeToDisk(entry.getBytes());
            TraceLog.info("record to disk");
        } else {
            trimCache(this.memoryCache);
            this.memoryCache.add(entry);
            TraceLog.info("record to memory cache");
        }
    }

    /**
     * Synchronized, so appends from the executor and from flushMemoryCache never interleave.
     * Returns false when there is no writable file or an I/O error occurs, and true once the bytes
     * are flushed.
     */
    public final synchronized boolean writeToDisk(byte[] bytes) {
        BufferedSink output = null;
        try {
            File file = this.cache.getWritableFile();
            if (file == null) {
                return false;
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            // Opens the file in append mode, so each call adds to the end of the current file.
            output = Okio.buffer(Okio.appendingSink(file));
            output.write(bytes);
            output.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    public void recordAsync(final BaseModel model) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                FeedbackUploader.this.record(model);
            }
        });
    }

    public void uploadFeedback(final WzpExtraHeader.Category category) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                int responseCode;
                try {
                    File file = FeedbackUploader.this.cache.getWritableFile();
                    // Nothing is sent when there is no file, the file does not exist or it has
                    // zero bytes.
                    if (file == null || !file.exists() || file.length() <= 0) {
                        TraceLog.debug("uploadFeedback", "file empty, uploadFeedbackFile end");
                        return;
                    }
                    TraceLog.debug("uploadFeedback", "uploadFeedbackFile(" + category + ") start");
                    // Blocks the shared executor thread for up to 10 seconds waiting for the
                    // reply, so queued records wait behind the upload.
                    AbstractWZPUnit unit = ApmAgent.getDefault().getWzp()
                            .connect(12, 195, "", 8000L, TransferProtocol.WZP, true)
                            .sendRequestSync(WzpObject.newBuilder(new FeedbackRequest(file, category))
                                    .setService(195)
                                    .setApplication(12)
                                    .setCompress(true).asSecurity().build(), 10L, TimeUnit.SECONDS);
                    // Extra header 261, when present, takes precedence over the unit's response
                    // code; its first value is read as an int.
                    WZPExtraHeader header = unit.getExtraHeader(261);
                    if (header != null) {
                        responseCode = ByteUtils.bytesToInt((byte[]) header.getValue(0), true);
                    } else {
                        responseCode = unit.getResponseCode();
                    }
                    // Only 200 deletes the file. Any other code below 400 leaves the file in place
                    // and reports nothing.
                    if (responseCode == 200) {
                        TraceLog.info("feedback upload success(" + category + ")");
                        if (file.delete()) {
                            TraceLog.debug("uploadFeedback", "file remove success(" + category + ")");
                        } else {
                            TraceLog.debug("uploadFeedback", "file remove fail(" + category + ")");
                        }
                    } else if (responseCode >= 400) {
                        FeedbackUploader.this.reportGatewayError("code", String.valueOf(responseCode), category.getValue());
                    }
                    TraceLog.debug("uploadFeedback", "uploadFeedbackFile end(" + category + ")");
                } catch (Exception e) {
                    e.printStackTrace();
                    FeedbackUploader.this.reportGatewayError(e.getClass().getName(), e.toString(), category.getValue());
                }
            }
        });
    }

    /**
     * Records one gateway_error metric with an errType tag plus url and errMsg fields. The url
     * ends with the category's value, and a null message is replaced by an empty string.
     */
    public final void reportGatewayError(String errorType, String errorMessage, String path) {
        Tag tag = Tag.createSized(1);
        tag.addTag("errType", errorType);
        Field field = Field.createSized(2);
        field.addString("url", "wzp://195/caesar/" + path);
        if (errorMessage == null) {
            errorMessage = "";
        }
        field.addString("errMsg", errorMessage);
        MetricRecorder.recordAsync("gateway_error", tag, field);
    }
}
