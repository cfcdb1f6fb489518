package app.cache2;

import app.log.LogFacade;
import app.task.BackgroundExecutor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class AbstractCache implements DiskCache {
    @Override
    public boolean putFile(String key, File accessFile) {
        // Synchronous variant. A missing or unreadable file yields false instead of throwing.
        try {
            return put(key, new FileInputStream(accessFile));
        } catch (IOException ignored) {
            ignored.printStackTrace();
            return false;
        }
    }

    @Override
    public void putFileAsync(final String key, File accessFile, final CacheCallback callback) {
        // If the file cannot be opened, the failure is logged and the callback receives false.
        try {
            final InputStream stream = new FileInputStream(accessFile);
            putStream(key, stream, callback);
        } catch (Exception ignored) {
            LogFacade.warn("AbstractCache", ignored.toString());
            if (callback != null) {
                callback.onComplete(false);
            }
        }

    }

    /**
     * The write runs on a BackgroundExecutor thread. The callback may be null; otherwise it receives
     * put's result on that same thread.
     */
    public void putStream(final String key, final InputStream stream, final CacheCallback callback) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                boolean complete = put(key, stream);
                if (callback != null) {
                    callback.onComplete(complete);
                }
            }
        });
    }
}
