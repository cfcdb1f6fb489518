/*
 * Forwards selected photos to one listener held through a weak reference, so a listener with no
 * other references stops receiving updates.
 */
package app.picker.selection;

import java.lang.ref.WeakReference;

public class SelectionBroadcaster {

    public static WeakReference<SelectionListener> listenerRef = null;

    /**
     * 向上汇报选择的图片
     */
    public static void dispatchSelection(final SelectedPhotos photos) {
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().onInternalUpdateSelectedPhotos(photos);
        }
    }

    public static void setListener(SelectionListener listener) {
        // A null listener is ignored and the previous one stays in place; clearListener is what
        // detaches it.
        if (listener != null) {
            listenerRef = new WeakReference<>(listener);
        }
    }

    public static void clearListener() {
        listenerRef = null;
    }

}
