/*
 * Listener with one no-argument method, onZoomOut, for zoom-out notifications.
 */
package app.photo.preview;

public interface ZoomOutListener {
    void onZoomOut();
}
