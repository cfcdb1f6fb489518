package app.cache2;

import java.io.File;

/**
 * A stream store that also takes files, at once or on a background thread.
 */
public interface DiskCache extends CloseableStream {
    boolean putFile(String key, File accessFile);

    /** Stores the file off the calling thread and tells the callback (if any) whether it was kept. */
    void putFileAsync(String key, File accessFile, CacheCallback callback);
}
