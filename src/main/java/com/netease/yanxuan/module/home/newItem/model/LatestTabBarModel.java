/*
 * Holds tab bar data plus the current position and horizontal scroll offset; the constructor sets
 * only the data, so both start at 0.
 */
package com.netease.yanxuan.module.home.newItem.model;

import com.netease.talnolor.httptask.home.newitem.NewItemListVO;

/**
 * 吸顶栏数据Model层
 */
public class LatestTabBarModel {
    public NewItemListVO newItemListVO;

    public int currentPos;

    public int scrollX;

    public LatestTabBarModel(NewItemListVO newItemListVO) {
        this.newItemListVO = newItemListVO;
    }
}
