/*
 * Mutable holder for the selected photo list passed through SelectionBroadcaster to its listener.
 * The list starts as null.
 */
package app.picker.selection;

import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;

import java.util.ArrayList;

public class SelectedPhotos {

    public ArrayList<PhotoInfo> photos;

    public ArrayList<PhotoInfo> getPhotos() {
        return photos;
    }

    public void setPhotos(ArrayList<PhotoInfo> photos) {
        this.photos = photos;
    }

}
