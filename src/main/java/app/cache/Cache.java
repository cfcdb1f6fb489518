package app.cache;

import java.io.InputStream;
import java.util.Set;

/**
 * A store of streams by key (a url, say): in memory, on disk, or the two in tiers.
 */
public interface Cache {
    /** Reads the stream to its end and keeps its bytes under the key; false when it could not. */
    boolean put(String key, InputStream inputStream);

    /** A new stream of what the key holds; null when it holds nothing. */
    InputStream get(String key);

    boolean remove(String key);

    void clear();

    Set<String> keySet();

    /** Bytes held. */
    long size();

    boolean isClosed();
}
