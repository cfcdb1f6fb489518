package cache;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.cache2.CloseableStream;
import app.cache2.FallbackStreamCache;
import app.cache2.StreamUtils;

/**
 * Values by key over a disk and a memory cache: written to both as JSON, read from memory first.
 */
public class ObjectCache extends FallbackStreamCache {

    public ObjectCache(CloseableStream disk, CloseableStream memory) {
        super(disk, memory);
    }

    /** The value under the key as parsed JSON (maps, lists, texts), or defaultValue when there is none. */
    public Object getObject(String key, Object defaultValue) {
        String text = readText(key);
        return text == null ? defaultValue : JSON.parse(text);
    }

    public <T> T getObject(String key, T defaultValue, Class<T> type) {
        String text = readText(key);
        if (text == null) {
            return defaultValue;
        }
        T value = JSON.parseObject(text, type);
        return value == null ? defaultValue : value;
    }

    public boolean putObject(String key, Object value) {
        String text = JSON.toJSONString(value);
        return put(key, new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
    }

    private String readText(String key) {
        InputStream in = get(key);
        return in == null ? null : StreamUtils.readUtf8(in);
    }
}
