package app.cache2;

/**
 * Told whether a file or stream handed to a cache was kept.
 */
public interface CacheCallback {
    void onComplete(boolean complete);
}
