/*
 * Holds a byte array for CacheInputStream, where a null array counts as empty.
 */
package app.cache;

import androidx.annotation.NonNull;

public class CacheBytes {
    public byte[] data;

    public CacheBytes(@NonNull byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return this.data;
    }

    public boolean isEmpty() {
        return this.data == null;
    }
}
