package com.netease.yanxuan.module.image.preview.model;

import java.io.Serializable;

/**
 * Where a previewed picture stood on screen (x, y below the status bar) and its size, so the
 * preview can open from it and close back into it.
 */
public class PreviewParams implements Serializable {
    public int width;
    public int height;
    public int locationX;
    public int locationY;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getLocationX() {
        return locationX;
    }

    public void setLocationX(int locationX) {
        this.locationX = locationX;
    }

    public int getLocationY() {
        return locationY;
    }

    public void setLocationY(int locationY) {
        this.locationY = locationY;
    }
}
