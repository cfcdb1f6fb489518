/*
 * Receives the boolean outcome of an asynchronous cache write.
 */
package app.cache;

public interface LoadCallback {
    void onResult(boolean result);
}
