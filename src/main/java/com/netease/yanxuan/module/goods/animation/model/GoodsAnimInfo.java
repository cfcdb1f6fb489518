/*
 * Holds six values, width, height, maxSize, left, top and an image URL, as mutable public fields
 * that callers can also reach through plain getters and setters; nothing is checked or derived.
 */
package com.netease.yanxuan.module.goods.animation.model;

public class GoodsAnimInfo {
    public int width;
    public int height;
    public int maxSize;
    public int left;
    public int top;
    public String imageUrl;


    /**
     * Copies each argument straight into its field with no range or null checks, so negative sizes
     * or a null URL are kept as passed.
     */
    public GoodsAnimInfo(int width, int height, int maxSize, int left, int top, String imageUrl) {
        this.width = width;
        this.height = height;
        this.maxSize = maxSize;
        this.left = left;
        this.top = top;
        this.imageUrl = imageUrl;
    }

    /**
     * Leaves every int at zero and imageUrl null until a setter or a direct field write fills
     * them.
     */
    public GoodsAnimInfo() {
    }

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

    public int getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }


}
