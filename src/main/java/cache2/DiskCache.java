/*
 * DiskCache puts a disk tier and a memory tier behind one FallbackStreamCache and forwards every
 * stream call to it unchanged. getValue and putValue sit on top of that, turning values into UTF-8
 * text and back. Strings are written raw and any other value goes through fastjson.
 */
package cache2;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Set;

import app.cache2.CloseableStream;
import app.cache2.DiskStreamCache;
import app.cache2.FallbackStreamCache;
import app.cache2.MemoryStreamCache;
import app.cache2.StreamUtils;

/**
 * A store of values by key, kept in memory and on disk (the directory named by name): texts as
 * they are, other values as JSON.
 */
public class DiskCache implements CloseableStream {
    private final CloseableStream store;

    public DiskCache(Context context, String name, long maxDiskSize, int maxMemorySize) {
        // The disk cache is given first and the memory cache second; maxDiskSize and name go only
        // to the disk tier, and maxMemorySize only to the memory tier.
        store = new FallbackStreamCache(new DiskStreamCache(context, maxDiskSize, name), new MemoryStreamCache(maxMemorySize));
    }

    /**
     * The value under the key read as type, or defaultValue when there is none.
     */
    @SuppressWarnings("unchecked")
    public <T> T getValue(String key, T defaultValue, Class<T> type) {
        InputStream in = store.get(key);
        // No stream under the key means no value, so the caller's default comes back.
        if (in == null) {
            return defaultValue;
        }
        String text = StreamUtils.readUtf8(in);
        // A stream whose text cannot be read also gives the default.
        if (text == null) {
            return defaultValue;
        }
        // String is returned as read; any other type is parsed as JSON, so putValue("n", 5) stores
        // "5" and getValue("n", 0, Integer.class) returns 5.
        return type == String.class ? (T) text : JSON.parseObject(text, type);
    }

    public boolean putValue(String key, Object value) {
        // Strings are stored without JSON quoting, so "abc" is stored as abc and comes back
        // unchanged through getValue with String.class.
        String text = value instanceof String ? (String) value : JSON.toJSONString(value);
        // The result is the store's own put result for the encoded bytes.
        return store.put(key, new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * The stream methods below only forward to store, so their results are the combined store's
     * results.
     */
    @Override
    public boolean put(String key, InputStream valueStream) {
        return store.put(key, valueStream);
    }

    @Override
    public InputStream get(String key) {
        return store.get(key);
    }

    @Override
    public boolean remove(String key) {
        return store.remove(key);
    }

    @Override
    public void clear() {
        store.clear();
    }

    @Override
    public Set<String> keySet() {
        return store.keySet();
    }

    @Override
    public long size() {
        return store.size();
    }

    @Override
    public boolean isClosed() {
        return store.isClosed();
    }
}
