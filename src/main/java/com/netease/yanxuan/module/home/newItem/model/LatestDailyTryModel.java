/*
 * Wraps one item with its index and a flag marking whether it is the last entry; all three values
 * are stored as given.
 */
package com.netease.yanxuan.module.home.newItem.model;

import com.netease.talnolor.httptask.category.CategoryItemVO;

/**
 * 新品首发楼层信息
 */
public class LatestDailyTryModel {

    public int index;

    public CategoryItemVO itemVO;

    public boolean isLast;

    public LatestDailyTryModel(int index, CategoryItemVO itemVO, boolean isLast) {
        this.index = index;
        this.itemVO = itemVO;
        this.isLast = isLast;
    }
}
