/*
 * Serializable settings for drawing an image with a border, separate corner radii or a circular
 * shape; the fields are public and can also be read through the getters.
 */
package com.netease.talnolor.common.talnolor.util.imageloader.base;

import androidx.annotation.ColorInt;

import java.io.Serializable;

public class RoundConfig implements Serializable {


    public int borderWidth;
    public int borderColor;

    public float cornerTopLeft;
    public float cornerTopRight;
    public float cornerBottomLeft;
    public float cornerBottomRight;

    public boolean circle;

    /**
     * Takes the color first, then the width, and returns nothing, unlike setCorners.
     */
    public void setBorder(@ColorInt int borderColor, int borderWidth) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    /**
     * Arguments go clockwise from top left and end with bottom left; returns this so calls can be
     * chained.
     */
    public RoundConfig setCorners(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        this.cornerTopLeft = topLeft;
        this.cornerTopRight = topRight;
        this.cornerBottomRight = bottomRight;
        this.cornerBottomLeft = bottomLeft;
        return this;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public float getCornerBottomRight() {
        return cornerBottomRight;
    }

    public float getCornerBottomLeft() {
        return cornerBottomLeft;
    }

    public float getCornerTopLeft() {
        return cornerTopLeft;
    }

    public float getCornerTopRight() {
        return cornerTopRight;
    }

    public boolean isCircle() {
        return circle;
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
    }
}
