/*
 * Holds one entry of a photo grid: either a local picked file carried as a PhotoInfo, or a path
 * string with an optional remote path. Upload and enabled flags sit beside these, and the grid
 * cell reads them to decide whether to show a failure mask.
 */
package app.photo.chooser;

import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;

public class PhotoItem {
    public boolean uploaded;
    public String path;
    public PhotoInfo photoInfo;
    public boolean local;
    public boolean animated;
    public String remotePath;

    public boolean enabled = true;

    public PhotoItem(boolean uploaded, String path, boolean local) {
        this(uploaded, path, local, false, null);
    }

    /**
     * Picked-media entries are always local, and animated mirrors whether the PhotoInfo is a
     * video; path and remotePath stay null here.
     */
    public PhotoItem(boolean uploaded, PhotoInfo photoInfo) {
        this.local = true;
        this.uploaded = uploaded;
        this.photoInfo = photoInfo;
        this.animated = photoInfo.isVideo();
    }

    public String getPath() {
        return path;
    }

    public boolean isLocal() {
        return local;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public PhotoItem(boolean uploaded, String p, boolean local, boolean animated, String originPath) {
        super();
        this.uploaded = uploaded;
        this.path = p;
        this.local = local;
        this.animated = animated;
        this.remotePath = originPath;
    }
}
