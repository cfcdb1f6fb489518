/*
 * Buffered stream over an in-memory byte array. A null or empty holder yields an empty stream, and
 * clone gives a fresh stream from the start of the same array, or null when there is no array.
 */
package app.cache2;

import androidx.annotation.NonNull;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;

public class CacheInputStream extends BufferedInputStream {
    public ByteArrayHolder dataHolder;

    public CacheInputStream(@NonNull ByteArrayHolder data) {
        super(new ByteArrayInputStream(data == null || data.isNull() ? new byte[0] : data.getData()));
        this.dataHolder = data;
    }

    @Override
    public CacheInputStream clone() {
        if (dataHolder == null || dataHolder.isNull()) {
            return null;
        }
        return new CacheInputStream(dataHolder);
    }
}
