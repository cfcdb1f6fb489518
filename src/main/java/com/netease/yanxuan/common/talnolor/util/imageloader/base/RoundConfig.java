/*
 * Holds how an image is rounded: either an oval flag or four per-corner radii in pixels, plus a
 * border color and width. Callers fill it through the setters and read it back through the
 * getters.
 */
package com.netease.yanxuan.common.talnolor.util.imageloader.base;

import androidx.annotation.ColorInt;

import java.io.Serializable;

/**
 * 圆角相关配置
 */
public class RoundConfig implements Serializable {
    /**
     * When true, the view is drawn as an oval; the corner radii below are stored independently of
     * this flag.
     */
    public boolean oval;
    public float topLeft;
    public float topRight;
    public float bottomRight;
    public float bottomLeft;

    /**
     * Both border fields default to 0 until setBorder is called.
     */
    public int borderColor;
    public int borderWidth;

    /**
     * 边框
     *
     * @param color 边框颜色
     * @param width 边框大小
     */
    public void setBorder(@ColorInt int color, int width) {
        // Unlike setCornerRadii, this returns void, so it cannot be chained.
        this.borderWidth = width;
        this.borderColor = color;
    }

    /**
     * 圆角数值 单位像素
     *
     * @param topLeft     左上
     * @param topRight    右上
     * @param bottomRight 右下
     * @param bottomLeft  左下
     */
    public RoundConfig setCornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        // Corners are given clockwise starting at the top left. The method returns this, so it can
        // be chained after construction.
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
        return this;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public float getBottomRight() {
        return bottomRight;
    }

    public float getBottomLeft() {
        return bottomLeft;
    }

    public float getTopLeft() {
        return topLeft;
    }

    public float getTopRight() {
        return topRight;
    }

    public boolean isOval() {
        return oval;
    }

    public void setOval(boolean oval) {
        this.oval = oval;
    }

}
