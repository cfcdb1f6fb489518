/*
 * Holds a divider's color and height; note the constructor takes color first, then height.
 */
package com.netease.yanxuan.module.home.newItem.model;

/**
 * 分割线实体
 */
public class LatestDividerModel {
    public int height;

    public int color;

    public LatestDividerModel(int color, int height) {
        this.color = color;
        this.height = height;
    }
}
