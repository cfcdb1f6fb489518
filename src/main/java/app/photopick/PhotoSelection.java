/*
 * Carries the selected PhotoInfo list that PhotoSelectionDispatcher hands to its listener; photos
 * stays null until set.
 */
package app.photopick;

import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;

import java.util.ArrayList;

/**
 * 照片选择事件通知
 */
public class PhotoSelection {
    public ArrayList<PhotoInfo> photos;

    public PhotoSelection() {
    }

    public ArrayList<PhotoInfo> getPhotos() {
        return photos;
    }

    public void setPhotos(ArrayList<PhotoInfo> photos) {
        this.photos = photos;
    }
}
