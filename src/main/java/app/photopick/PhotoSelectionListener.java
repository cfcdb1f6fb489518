/*
 * Callback that receives each PhotoSelection sent by PhotoSelectionDispatcher.
 */
package app.photopick;

/**
 * 照片选择事件回调
 */
public interface PhotoSelectionListener {
    void onInternalUpdateSelectedPhotos(PhotoSelection photos);
}
