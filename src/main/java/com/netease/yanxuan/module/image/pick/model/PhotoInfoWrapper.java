/*
 * Wraps a PhotoInfo with its per-cell state: whether it is checked, whether its check box shows,
 * and a video duration limit and file size limit set by its owner. The class-wide enabled flag is
 * shared by every wrapper. Setting it once therefore changes what every cell allows the next time
 * ImageViewHolder.refresh reads it.
 */
package com.netease.yanxuan.module.image.pick.model;

import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;

/**
 * One cell of the picker grid: the photo or video and its state on the screen.
 */
public class PhotoInfoWrapper {

    /**
     * Whether unchecked cells may still be checked: false once the selection limit is reached.
     */
    private static boolean enabled = true;

    /**
     * Final, so a wrapper always refers to the one photo it was made for.
     */
    private final PhotoInfo photoInfo;
    /**
     * Starts unchecked. A checked cell stays checkable even when enabled is false, because
     * ImageViewHolder.refresh lets selected override the flag.
     */
    private boolean selected;
    private boolean isShowCheckedBox = true;
    private int selectVideoMaxDuration;
    private long maxFileSize;

    public PhotoInfoWrapper(PhotoInfo photoInfo) {
        this.photoInfo = photoInfo;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        PhotoInfoWrapper.enabled = enabled;
    }

    public PhotoInfo getPhotoInfo() {
        return photoInfo;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isShowCheckedBox() {
        return isShowCheckedBox;
    }

    public void setIsShowCheckedBox(boolean isShowCheckedBox) {
        this.isShowCheckedBox = isShowCheckedBox;
    }

    public int getSelectVideoMaxDuration() {
        return selectVideoMaxDuration;
    }

    public void setSelectVideoMaxDuration(int selectVideoMaxDuration) {
        this.selectVideoMaxDuration = selectVideoMaxDuration;
    }

    public long getMaxFileSize() {
        return maxFileSize;
    }

    public void setMaxFileSize(long maxFileSize) {
        this.maxFileSize = maxFileSize;
    }
}
