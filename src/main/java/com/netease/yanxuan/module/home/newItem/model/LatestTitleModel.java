/*
 * Holds a title with an optional height, divider flag and scheme URL.
 */
package com.netease.yanxuan.module.home.newItem.model;

/**
 * 标题样式
 */
public class LatestTitleModel {
    public String title;
    public int height;
    public boolean showDivider;
    public String schemeUrl;

    /**
     * This form leaves height at 0, showDivider false and schemeUrl null.
     */
    public LatestTitleModel(String title) {
        this.title = title;
    }

    public LatestTitleModel(String title, int height, boolean showDivider, String schemeUrl) {
        this.title = title;
        this.height = height;
        this.showDivider = showDivider;
        this.schemeUrl = schemeUrl;
    }
}
