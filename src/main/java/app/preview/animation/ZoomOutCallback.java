/*
 * Interface with a single no-argument method, for signalling a preview zoom-out exit.
 */
package app.preview.animation;

/**
 * preview 图片缩小退出回调
 *
 */
public interface ZoomOutCallback {
    void onZoomOut();
}
