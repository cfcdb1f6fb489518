package app.picker.gallery.model;

import android.graphics.Bitmap;

import com.netease.epay.brick.picpick.ImageItem;

/**
 * A thumbnail decoded for an item of the grid (message 102 to the picker's handler).
 */
public class ImageResult {
    public final ImageItem item;
    public final Bitmap bitmap;

    public ImageResult(ImageItem item, Bitmap bitmap) {
        this.item = item;
        this.bitmap = bitmap;
    }
}
