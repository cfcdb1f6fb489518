package app.cache;

import java.io.File;

/**
 * A cache that also takes files, at once or on a background thread.
 */
public interface DiskCache extends Cache {
    boolean put(String key, File file);

    /** Stores the file off the calling thread and tells the callback (if any) whether it was kept. */
    void putAsync(String key, File file, LoadCallback callback);
}
