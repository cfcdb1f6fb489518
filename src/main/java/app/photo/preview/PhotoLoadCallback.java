/*
 * Callback reporting, through one flag, whether a photo load succeeded.
 */
package app.photo.preview;

public interface PhotoLoadCallback {
    void onPhotoLoadCallback(boolean loadSuccessfully);
}
