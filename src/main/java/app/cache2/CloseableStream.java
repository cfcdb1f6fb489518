package app.cache2;

import java.io.InputStream;
import java.util.Set;

/**
 * A store of streams by key (a url, say) that can be closed: in memory, on disk, or the two with a
 * fallback.
 */
public interface CloseableStream {
    /** Reads the stream to its end and keeps its bytes under the key; false when it could not. */
    boolean put(String key, InputStream valueStream);

    /** A new stream of what the key holds; null when it holds nothing. */
    InputStream get(String key);

    boolean remove(String key);

    void clear();

    Set<String> keySet();

    /** Bytes held. */
    long size();

    boolean isClosed();
}
