/*
 * Groups layout settings for a countdown: gravity values for the time and for the back element,
 * the back element's top and left margins as floats, and an optional key.
 */
package com.netease.talnolor.module.home.newrecommend.model;

import androidx.annotation.Nullable;

public class HomeCountDownUIModel {
    public int timeGravity;
    public int backGravity;
    public float backMarginTop;
    public float backMarginLeft;
    /**
     * Stays null when the four-argument constructor is used.
     */
    @Nullable
    public String key;
    /**
     * The key is not set here, so it keeps its default of null.
     */
    public HomeCountDownUIModel(int timeGravity, int backGravity, float backMarginTop, float backMarginLeft) {
        this.timeGravity = timeGravity;
        this.backGravity = backGravity;
        this.backMarginTop = backMarginTop;
        this.backMarginLeft = backMarginLeft;
    }

    public HomeCountDownUIModel(int timeGravity, int backGravity, float backMarginTop, float backMarginLeft, String key) {
        this.timeGravity = timeGravity;
        this.backGravity = backGravity;
        this.backMarginTop = backMarginTop;
        this.backMarginLeft = backMarginLeft;
        this.key = key;
    }
}
