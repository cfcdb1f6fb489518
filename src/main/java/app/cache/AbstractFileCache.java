/*
 * Lets callers cache a File by opening it and passing the stream to the subclass's put(key,
 * InputStream). putAsync opens the file on the calling thread and then hands the stream to
 * putStreamAsync. putStreamAsync runs the write on BackgroundExecutor and reports the boolean
 * result to an optional LoadCallback.
 */
package app.cache;

import app.logging.LogFacade;
import app.task.BackgroundExecutor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class AbstractFileCache implements DiskCache {
    @Override
    public void putAsync(final String key, File file, final LoadCallback callback) {
        // If the file cannot be opened, the exception is logged and the callback is never invoked,
        // so the caller gets no result at all.
        try {
            putStreamAsync(key, new FileInputStream(file), callback);
        } catch (Exception e) {
            LogFacade.info("AbstractCache", e.toString());
        }
    }

    @Override
    public boolean put(final String key, File file) {
        FileInputStream inputStream;
        try {
            // A missing or unreadable file throws FileNotFoundException, which is an IOException,
            // so put returns false without touching the cache.
            inputStream = new FileInputStream(file);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return put(key, inputStream);
    }

    /**
     * The write runs on the executor. callback may be null; otherwise it gets put's result
     * on that thread.
     */
    public void putStreamAsync(final String key, final InputStream stream, final LoadCallback callback) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                boolean result = AbstractFileCache.this.put(key, stream);
                if (callback != null) {
                    callback.onResult(result);
                }
            }
        });
    }
}
