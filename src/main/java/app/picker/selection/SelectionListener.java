/*
 * Receives the selected-photo holder each time SelectionBroadcaster dispatches a selection.
 */
package app.picker.selection;

public interface SelectionListener {

    /**
     * 选中图片时回调
     */
    void onInternalUpdateSelectedPhotos(SelectedPhotos selectedPhotos);

}
