/*
 * Wraps an item with its position and a tab name; the item and position are final once built,
 * while the tab name can change.
 */
package com.netease.yanxuan.module.home.newItem.model;

import com.netease.talnolor.httptask.category.CategoryItemVO;

/**
 * 包含的分类排序等
 */
public class LatestNewItemModel {
    public final CategoryItemVO categoryItemVO;
    public final int pos;
    public String tabName;
    /**
     * Starts at -1; no constructor sets it, so it stays -1 until assigned from outside.
     */
    public int height = -1;

    public LatestNewItemModel(CategoryItemVO categoryItemVO, int pos, String tabName) {
        this.categoryItemVO = categoryItemVO;
        this.pos = pos;
        this.tabName = tabName;
    }
}
