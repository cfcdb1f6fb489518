/*
 * Callback receiving progress as a whole percentage, as ProgressDrawable sends it.
 */
package app.picker.image.photoview;

public interface ProgressListener {

    void onProgress(int p);

}
