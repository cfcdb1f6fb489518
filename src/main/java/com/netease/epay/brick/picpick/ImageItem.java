/*
 * Describes one image in the picker: its full path, an optional thumbnail path, an original path,
 * a selection flag and the pixel size of the grid cell showing it. Items are created with or
 * without a path and filled through setters. `copy` builds a detached duplicate.
 */
package com.netease.epay.brick.picpick;

import java.io.Serializable;

public class ImageItem implements Serializable {

    public String path;
    public String thumbnailPath;
    public String originalPath;
    public boolean selected;
    /**
     * Written by PPImageView.bind with the cell's side length in pixels, so it reflects the last
     * cell the item was bound to.
     */
    public int size;

    public ImageItem() {

    }

    public ImageItem(String path) {
        this.path = path;
    }

    /**
     * @return full image file path
     */
    public String getPath() {
        return path;
    }

    /**
     * @return full thumbnail file path, may be null
     */
    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return "Image --> [mPath = " + path + ", mThumbnailPath = " + thumbnailPath + ", mSelected = " + selected +
                "]";
    }

    /**
     * Returns null for null input; otherwise a new item carrying the path, selection flag,
     * thumbnail path and size of the given one.
     */
    public static ImageItem copy(ImageItem image) {
        if (image == null) return null;
        ImageItem copy = new ImageItem();
        copy.setPath(image.getPath());
        copy.setSelected(image.isSelected());
        copy.setThumbnailPath(image.getThumbnailPath());
        copy.setSize(image.getSize());
        return copy;
    }

}
