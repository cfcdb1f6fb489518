/*
 * Holds one photo-selection listener in a static weak reference and forwards selections to it; a
 * newer listener replaces the old one, and dispatch does nothing once the listener is cleared or
 * collected.
 */
package app.photopick;

import java.lang.ref.WeakReference;

/**
 * 照片选择事件通知
 */
public class PhotoSelectionDispatcher {
    public static WeakReference<PhotoSelectionListener> listener;

    public static void dispatchSelectedPhotos(PhotoSelection photos) {
        if (listener != null && listener.get() != null) {
            listener.get().onInternalUpdateSelectedPhotos(photos);
        }
    }

    public static void setListener(PhotoSelectionListener hl) {
        // A null argument leaves any current listener in place.
        if (hl != null) {
            listener = new WeakReference<PhotoSelectionListener>(hl);
        }
    }

    public static void clearListener() {
        listener = null;
    }
}
