/*
 * Completion callback with one no-argument, no-result method.
 */
package app.image.gallery;

public interface ImageCallback {

    void onComplete();
}
