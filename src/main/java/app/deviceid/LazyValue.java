/*
 * Builds a value on the first request under a lock on this instance and caches it. Arguments to
 * later calls are ignored, and a null result is not cached, so create runs again.
 */
package app.deviceid;

public abstract class LazyValue<T> {

    public volatile T mCachedValue;

    public abstract T create(Object... param);

    public final T getOrCreate(Object... param) {
        if (mCachedValue == null) {
            synchronized (LazyValue.this) {
                if (mCachedValue == null) {
                    mCachedValue = create(param);
                }
            }
        }
        return mCachedValue;
    }
}
