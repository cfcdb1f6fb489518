/*
 * Callback that reports whether a preview photo loaded successfully.
 */
package app.preview.animation;

/**
 * preview 图片加载回调
 *
 */
public interface PhotoLoadCallback {
    void onPhotoLoadCallback(boolean success);
}
