/*
 * Buffered stream that reads from an in-memory byte array; null or empty CacheBytes read as zero
 * bytes. clone builds a new stream positioned at the start of the same bytes.
 */
package app.cache;

import androidx.annotation.NonNull;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;

public class CacheInputStream extends BufferedInputStream {
    public CacheBytes cacheBytes = null;

    public CacheInputStream(@NonNull CacheBytes bytes) {
        super(new ByteArrayInputStream(bytes != null && !bytes.isEmpty() ? bytes.getData() : new byte[0]));
        this.cacheBytes = bytes;
    }

    @Override
    public CacheInputStream clone() {
        if (this.cacheBytes == null || this.cacheBytes.isEmpty()) {
            // Nothing is cloned when there are no bytes, so callers must handle a null result.
            return null;
        }
        return new CacheInputStream(this.cacheBytes);
    }
}
