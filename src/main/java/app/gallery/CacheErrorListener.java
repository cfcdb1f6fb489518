/*
 * Callback contract that receives a Fresco cache key with the error raised for it.
 */
package app.gallery;

import com.facebook.cache.common.CacheKey;

public interface CacheErrorListener {
    void onCacheError(CacheKey cacheKey, Throwable throwable);
}
