/*
 * Receives preload results: handler 1 for a pair and 2 for one image; status 1 ready, 2 failed.
 */
package app.orderpay;

public interface PreloadCallback {
    void onResult(int handler, int status);
}
