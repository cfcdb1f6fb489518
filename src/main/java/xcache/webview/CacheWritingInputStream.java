/*
 * Wraps a source stream and keeps an in-memory copy of every byte read through it. The copy is
 * written to cachePath only on close, and only if the source reached end of input with at least
 * one byte copied. Each read method delegates to the source and then to appendToCache. close
 * chooses finishCache(true) or finishCache(false) and reports the outcome through
 * CacheWriteCallback, with cachePath as the key. If openCacheFile cannot prepare the buffer, data
 * just passes through and no callback is ever made. The callback fires at most once, because every
 * path that calls it first releases the buffer.
 */
package xcache.webview;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.storage.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * This class writes to cache a copy of all bytes fetched from its source
 * stream. The cache file is written to when the wrapping stream is closed
 */
public class CacheWritingInputStream extends InputStream {

    //如果写入缓存出错或者只写了一部分就关闭了Stream，那么cache文件被删除
    //判断是否出错的标准就是看是否读到了数据的末尾（read为-1）以及是否写入了数据

    public boolean endOfStream = false;
    /**
     * Set when finishCache's file write throws. close then reports onFailed even though the whole
     * stream was read.
     */
    public boolean writeFailed = false;
    /**
     * Value of bytesWritten at the last mark(), which reset() uses to truncate the copy.
     */
    public int markedBytes = 0;
    /**
     * Total bytes copied into buffer.
     */
    public int bytesWritten = 0;

    public String cachePath;

    public InputStream source;

    /**
     * Null when caching never started or has already finished. Every caching step checks it.
     */
    public ByteArrayOutputStream buffer;
    public CacheWriteCallback callback;

    public CacheWritingInputStream(InputStream source, String cachePath, CacheWriteCallback callback) {
        this.source = source;
        this.cachePath = cachePath;
        // Creates an empty placeholder file at cachePath now. The body itself stays in memory
        // until close.
        openCacheFile(cachePath);
        this.callback = callback;
    }

    @Override
    public int read() throws IOException {
        final int value = source.read();
        // A value of -1 is passed on as bytesRead -1, which marks the end. Any other value is
        // copied as one byte.
        appendToCache(new byte[]{(byte) value}, 0, 1, value == -1 ? -1 : 1);
        return value;
    }

    @Override
    public int read(@NonNull byte[] buffer) throws IOException {
        final int bytesRead = source.read(buffer);
        // Only bytesRead bytes are copied, so passing buffer.length as the count does not matter.
        // For example, an 8192-byte array filled with 100 bytes copies 100.
        appendToCache(buffer, 0, buffer.length, bytesRead);
        return bytesRead;
    }

    @Override
    public int read(@NonNull byte[] buffer, int byteOffset, int byteCount) throws IOException {
        final int bytesRead = source.read(buffer, byteOffset, byteCount);
        appendToCache(buffer, byteOffset, byteCount, bytesRead);
        return bytesRead;
    }

    @Override
    public void close() throws IOException {
        // InputStream.close does nothing. The source is closed last, after the cache outcome is
        // decided.
        super.close();

        if (buffer != null) {
            // Equivalent to endOfStream && bytesWritten > 0. For example, closing after 500 of
            // 1000 bytes with no end seen discards the copy and reports failure, and so does an
            // empty body.
            if (!(!endOfStream || bytesWritten <= 0)) {

                finishCache(true);
                if (callback != null) {
                    if (writeFailed) {
                        callback.onFailed(this.cachePath);
                    } else {
                        callback.onCached(this.cachePath);
                    }
                }

            } else {
                finishCache(false);

                if (callback != null) {
                    callback.onFailed(this.cachePath);
                }
            }
        }

        source.close();
    }

    /**
     * With false, nothing is written. In every case the buffer is closed and nulled, so later
     * reads skip caching and close reports nothing further.
     */
    public final void finishCache(boolean cacheSucc) {
        FileOutputStream fos = null;
        try {
            if (cacheSucc) {
                // write to file
                fos = new FileOutputStream(new File(cachePath));
                fos.write(buffer.toByteArray());
                fos.flush();
            }

        } catch (Exception e) {
            e.printStackTrace();
            writeFailed = true;

        } finally {
            FileUtils.closeQuietly(fos);
            FileUtils.closeQuietly(buffer);
            buffer = null;
        }
    }

    // open cache file
    public final void openCacheFile(String cachePath) {
        try {
            if (this.buffer == null
                    && !TextUtils.isEmpty(cachePath)) {

                File file = new File(cachePath);

                // Makes the parent directories and the file exist up front. Any exception is only
                // logged and leaves buffer null, which disables caching.
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }

                // 10240 is only the initial capacity; the buffer grows to hold the whole body.
                this.buffer = new ByteArrayOutputStream(10240);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void appendToCache(byte[] buffer, int byteOffset, int byteCount, int bytesRead) {
        if (this.buffer != null) {

            try {
                // A count of zero or less marks the end, so a read returning 0 also sets
                // endOfStream.
                if (!(bytesRead <= 0)) {
                    bytesWritten += bytesRead;
                    this.buffer.write(buffer, byteOffset, bytesRead);

                } else {
                    endOfStream = true;
                }

            } catch (Exception e) {
                // A copy error stops caching mid-stream and reports failure immediately, not at
                // close.
                finishCache(false);
                if (callback != null) {
                    callback.onFailed(this.cachePath);
                }
            }
        }
    }

    @Override
    public int available() throws IOException {
        return source.available();
    }

    @Override
    public void mark(int readlimit) {
        super.mark(readlimit);
        source.mark(readlimit);
        // Records how much of the copy to keep if reset() later replays from this point.
        markedBytes = bytesWritten;
    }

    @Override
    public boolean markSupported() {
        return source.markSupported();
    }

    @Override
    public synchronized void reset() throws IOException {
        source.reset();
        // For example, mark at 100 bytes, read up to 250, then reset: the buffer keeps the first
        // 100 bytes and bytesWritten becomes 100, so the replayed bytes are not copied twice.
        if (this.buffer != null && bytesWritten > markedBytes) {
            byte[] kept = this.buffer.toByteArray();
            this.buffer.reset();
            this.buffer.write(kept, 0, markedBytes);
        }
        bytesWritten = markedBytes;
        // Reading resumes before the end, so the end has to be seen again before close can
        // succeed.
        endOfStream = false;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        // InputStream.skip reads the skipped bytes through read(byte[], int, int), so they still
        // enter the cached copy.
        return super.skip(byteCount);
    }

    public interface CacheWriteCallback {
        void onCached(String key);

        void onFailed(String key);
    }
}
