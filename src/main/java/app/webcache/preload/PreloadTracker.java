package app.webcache.preload;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The URLs whose preload is queued or running: ResourcePreloader adds one when it queues it and
 * removes it when the fetch is done.
 */
public class PreloadTracker {
    public static final PreloadTracker INSTANCE = new PreloadTracker();
    public final Set<String> pendingUrls = Collections.synchronizedSet(new HashSet<String>());

    public static PreloadTracker getInstance() {
        return INSTANCE;
    }

    public void start(String url) {
        pendingUrls.add(url);
    }

    public void finish(String url) {
        pendingUrls.remove(url);
    }
}
