/*
 * Callback interface notified when the user taps the add-photo slot.
 */
package app.photo.chooser;

public interface PhotoAddListener {
    void onAddClick();
}
