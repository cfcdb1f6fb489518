/*
 * Carries a byte array that may be null; isNull lets readers such as CacheInputStream check for
 * that before reading.
 */
package app.cache2;

import androidx.annotation.NonNull;

public class ByteArrayHolder {
    public byte[] data;

    public ByteArrayHolder(@NonNull byte[] data) {
        this.data = data;
    }

    public boolean isNull() {
        return data == null;
    }

    public byte[] getData() {
        return data;
    }
}
