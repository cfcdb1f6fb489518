/*
 * Persists records to a file as comma-terminated JSON and later uploads the whole file as one
 * bracketed byte payload. The constructor seeds the size counter from any existing file, so the
 * capacity check includes data already on disk. doHandle writes through a buffered PrintWriter and
 * counts characters only when no write error is reported. doUpload reads the file, sends it, and
 * deletes the file only if sending did not throw. It closes the writer in every case.
 */
package com.netease.mail.profiler.record;

import com.netease.mail.android.wzp.json.JSONHelper;
import com.netease.mail.android.wzp.logger.Tracing;
import com.netease.mail.annotation.VisibleForTesting;
import com.netease.mail.log.SdkLogger;
import com.netease.mail.profiler.Configs;
import com.netease.mail.wzp.entity.WZPUnit;
import com.netease.mobimail.log.ILogger;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;

public class NormalRecordStore extends RecordStore {

    private static final SdkLogger LOGGER = new SdkLogger(NormalRecordStore.class);
    private String filePath;
    private PrintWriter writer;

    public NormalRecordStore(String filePath, UploadInterceptor uploadInterceptor) throws IOException {
        super("normalStore", Configs.getNormalRecordSpentTimeThreshold(), Configs.getNormalRecordLimit(), uploadInterceptor);
        this.filePath = filePath;
        File file = new File(filePath);
        if (file.exists()) {
            InputStream inputStream = new FileInputStream(file);
            // The byte count reported by a freshly opened stream is taken as the existing file
            // size, so a file already at the limit makes the first handle call upload.
            this.current = inputStream.available();
            inputStream.close();
        }
        // The file is opened in append mode, so new records follow the ones already stored.
        writer = new PrintWriter(new BufferedWriter(new FileWriter(filePath, true)));
    }

    @Override
    public boolean doHandle(RecordItem item) {
        boolean success = false;
        String record = JSONHelper.toJSONString(item);
        record = record + ",";
        writer.print(record);
        // checkError flushes the buffered writer and reports any failure so far. On failure the
        // size counter is left unchanged, and the false result stops handle from checking
        // capacity.
        boolean hasError = writer.checkError();
        if (!hasError) {
            success = true;
            // Characters are counted, not encoded bytes, so the counter can differ from the file
            // size for non-ASCII text.
            current += record.length();
        }

        return success;
    }

    @Override
    public void doUpload() {
        try {
            RandomAccessFile raf = new RandomAccessFile(filePath, "r");
            int length = (int) raf.length();
            // The file's bytes go into indexes 1 to L, and the last slot, which holds the trailing
            // comma, is overwritten with "]". For example, a 4-byte file "{a}," gives a 5-byte
            // array "[{a}]". An empty file gives the 2-byte "[]".
            byte[] bytes = new byte[length > 0 ? length + 1 : 2];
            raf.readFully(bytes, 1, length);
            raf.close();
            bytes[0] = '[';
            bytes[bytes.length - 1] = ']';
            Tracing.INSTANCE().init();
            WZPUnit unit = Tracing.INSTANCE().remoteMessage("profilerNormal", ILogger.LogLevel.REMOTE, null, null, bytes, null, true);
            LOGGER.trace("Upload result: {}", unit);
            // This is reached only if the send call returned without throwing; otherwise the file
            // is kept on disk.
            new File(filePath).delete();
        } catch (Exception e) {
            LOGGER.warn("Upload failed", e);
        } finally {
            // The writer is closed after any upload attempt, matching the base class's rule that
            // an uploaded store stores nothing more.
            writer.close();
            writer = null;
        }
    }

    @VisibleForTesting
    public PrintWriter getWriter() {
        return writer;
    }
}
