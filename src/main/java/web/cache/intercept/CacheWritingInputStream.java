/*
 * Copies every byte read through the wrapped source into an in-memory buffer and, on close, writes
 * that buffer to the target file only when the source reached end of stream with at least one byte
 * read. The constructor creates the empty file and the buffer, each read variant feeds
 * recordChunk, and close reports the outcome to the listener. commit always nulls the buffer, so a
 * second close or a later failure makes no further listener call. If the file or buffer could not
 * be set up, the buffer stays null and the stream only passes data through without any listener
 * call.
 */
package web.cache.intercept;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.cache.StreamUtils;
import app.util3.LogUtils2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Passes reads through to the source stream and buffers the bytes read, so they can be
 * written to the cache file when the stream is closed.
 */
public class CacheWritingInputStream extends InputStream {
    public static final String TAG = CacheWritingInputStream.class.getSimpleName();

    public InputStream source;
    public String filePath;
    public ByteArrayOutputStream buffer;
    public CacheListener listener;
    /**
     * Counts the bytes currently held in the buffer; reset rolls it back to markedBytes.
     */
    public int bytesWritten = 0;
    /**
     * Set by any read that returns zero or -1; a reader that stops early leaves it false, and the
     * data is discarded on close.
     */
    public boolean reachedEnd = false;
    private boolean commitFailed = false;
    private int markedBytes = 0;

    public CacheWritingInputStream(InputStream source, String absFilePath, CacheListener listener) {
        this.source = source;
        this.filePath = absFilePath;
        createCacheFile(absFilePath);
        this.listener = listener;
    }

    // Writes the buffered bytes to the file only when persist is true; the buffer is always released.
    public final void commit(boolean persist) {
        FileOutputStream fos = null;
        try {
            if (!persist) {
                return;
            }
            File file = new File(filePath);
            fos = new FileOutputStream(file);
            fos.write(buffer.toByteArray());
            fos.flush();
        } catch (IOException e) {
            LogUtils2.info(TAG, e.toString());
            // close reads this flag to report failure instead of success after a persist attempt.
            commitFailed = true;
        } finally {
            StreamUtils.closeQuietly(fos);
            StreamUtils.closeQuietly(buffer);
            buffer = null;
        }
    }

    @Override
    public int available() throws IOException {
        return source.available();
    }

    /**
     * Acts only while no buffer exists and the path is non-empty. Missing parent directories and
     * an empty file are created first, then a buffer with a 10240-byte initial size. If creating
     * the file throws, the buffer stays null and caching is off for this stream.
     */
    public final void createCacheFile(String absFilePath) {
        try {
            if (buffer == null && !TextUtils.isEmpty(absFilePath)) {
                File file = new File(absFilePath);
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                buffer = new ByteArrayOutputStream(10240);
            }
        } catch (FileNotFoundException e) {
            LogUtils2.error(TAG, e.toString());
        } catch (IOException e) {
            LogUtils2.error(TAG, e.toString());
        }
    }

    /**
     * Positive lengths are appended to the buffer, and a zero or negative length marks end of
     * stream. A failed write drops the buffer through commit(false) and reports failure; with the
     * buffer gone, later reads and close do nothing further.
     */
    public void recordChunk(byte[] buf, int offset, int expectedLen, int actualLen) {
        if (buffer != null) {
            try {
                if (actualLen > 0) {
                    bytesWritten += actualLen;
                    buffer.write(buf, offset, actualLen);
                } else {
                    reachedEnd = true;
                }
            } catch (Exception ex) {
                LogUtils2.error(TAG, ex.toString());
                commit(false);
                if (listener != null) {
                    listener.onFailed(filePath);
                }
            }
        }
    }

    @Override
    public void close() throws IOException {
        super.close();
        if (buffer != null) {
            // Example: a reader that consumes a 10 KB resource until read returns -1 sets
            // reachedEnd, so the file is written; a reader that stops after 4 KB never sees -1,
            // and the partial data is dropped with onFailed.
            if (reachedEnd && bytesWritten > 0) {
                commit(true);
                if (listener != null) {
                    if (commitFailed) {
                        listener.onFailed(filePath);
                    } else {
                        listener.onSuccess(filePath);
                    }
                }
            } else {
                commit(false);
                if (listener != null) {
                    listener.onFailed(filePath);
                }
            }
        }
        // The source is closed after the listener call on both branches.
        source.close();
    }

    @Override
    public void mark(int readLimit) {
        super.mark(readLimit);
        source.mark(readLimit);
        // Remembers the buffered byte count so reset can truncate to it.
        markedBytes = bytesWritten;
    }

    @Override
    public boolean markSupported() {
        return source.markSupported();
    }

    @Override
    public int read(@NonNull byte[] b) throws IOException {
        int readLen = source.read(b);
        recordChunk(b, 0, b.length, readLen);
        return readLen;
    }

    @Override
    public synchronized void reset() throws IOException {
        source.reset();
        // Example: mark at 100 bytes, read to 250, then reset; the buffer keeps only its first 100
        // bytes, so the 150 bytes read again are not buffered twice. reachedEnd is cleared because
        // the stream is rewound before its end.
        if (buffer != null && bytesWritten > markedBytes) {
            byte[] kept = buffer.toByteArray();
            buffer.reset();
            buffer.write(kept, 0, markedBytes);
        }
        bytesWritten = markedBytes;
        reachedEnd = false;
    }

    @Override
    public long skip(long n) throws IOException {
        // InputStream.skip reads the skipped bytes through read(byte[], int, int), so they still
        // land in the buffer and the cached copy stays complete.
        return super.skip(n);
    }

    @Override
    public int read(@NonNull byte[] buf, int offset, int len) throws IOException {
        int readLen = source.read(buf, offset, len);
        recordChunk(buf, offset, len, readLen);
        return readLen;
    }

    @Override
    public int read() throws IOException {
        int value = source.read();
        // End of stream (-1) is passed as a negative length, so it marks reachedEnd instead of
        // buffering a byte.
        recordChunk(new byte[]{(byte) value}, 0, 1, value == -1 ? -1 : 1);
        return value;
    }

    public interface CacheListener {
        void onSuccess(String filePath);

        void onFailed(String filePath);
    }
}
