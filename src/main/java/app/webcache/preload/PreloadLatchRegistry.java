/*
 * Keeps at most one open CountDownLatch per URL in a process-wide instance, so only one caller at
 * a time holds a URL. tryAcquire binds a latch and release removes it and counts it down; both
 * synchronize on the instance.
 */
package app.webcache.preload;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * 维护一个CountDownLatch Map
 */
public class PreloadLatchRegistry {
    public static PreloadLatchRegistry instance;
    public Map<String, CountDownLatch> latches;

    public PreloadLatchRegistry() {
        latches = new HashMap<>();
    }

    public static PreloadLatchRegistry getInstance() {
        if (instance == null) {
            synchronized (PreloadLatchRegistry.class) {
                if (instance == null) {
                    instance = new PreloadLatchRegistry();
                }
            }
        }
        return instance;
    }

    /**
     * 为url绑定一个latch，若该url已有未释放的latch则返回false
     */
    public synchronized boolean tryAcquire(String url) {
        // A latch already at zero is stale and is replaced, so the URL can be acquired again.
        if (latches.containsKey(url)) {
            CountDownLatch latch = latches.get(url);
            if (latch.getCount() > 0) {
                return false;
            }
            latches.remove(url);
        }
        latches.put(url, new CountDownLatch(1));
        return true;
    }

    /**
     * 移除此url的latch，并在移除时countdown掉它
     */
    public synchronized boolean release(String url) {
        CountDownLatch latch = latches.remove(url);
        if (latch != null && latch.getCount() == 1) {
            latch.countDown();
        }
        // Returns whether a latch was bound; the countdown wakes any thread awaiting it.
        return latch != null;
    }
}
