/*
 * Mutable record for one photo entry, built either from a path with checked and selected flags, or
 * from a picker's PhotoInfo. The PhotoInfo constructor always marks the item selected and sets
 * uploadable from whether the media is a video. The path constructors leave photoInfo null.
 */
package photo;

import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;

public class PhotoItem {

    //是否已经勾选
    public boolean checked;

    //图片地址
    public String path;

    //是否为本地选择的图片
    public boolean selected;

    /**
     * Defaults to true. PhotoItemHolder shows the fail label and mask only for items that are
     * disabled and unchecked while the layout shows status.
     */
    public boolean enabled = true;
    public String extra;
    public PhotoInfo photoInfo;
    public boolean uploadable;

    public PhotoItem(boolean checked, String path, boolean selected) {
        this(checked, path, selected, false, null);
    }

    public PhotoItem() {

    }

    public PhotoItem(boolean checked, String path, boolean selected, boolean uploadable, String extra) {
        this.checked = checked;
        this.path = path;
        this.selected = selected;
        this.uploadable = uploadable;
        this.extra = extra;
    }

    /**
     * photoInfo must be non-null because isVideo is called on it. path stays null, so the file
     * path has to be read from photoInfo.
     */
    public PhotoItem(boolean checked, PhotoInfo photoInfo) {
        selected = true;
        this.checked = checked;
        this.photoInfo = photoInfo;
        this.uploadable = photoInfo.isVideo();
    }

    public String getPath() {
        return path;
    }


    public boolean isSelected() {
        return selected;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
