/*
 * Wraps one category goods item with its position in the list and the index of the category it
 * belongs to, all fixed at construction.
 */
package com.netease.yanxuan.module.home.newrecommend.model;

import com.netease.talnolor.httptask.category.CategoryItemVO;

public class HomeCategoryGoodsModel {

    private int mIndex;
    private int mCategoryIndex;
    private CategoryItemVO mData;

    public HomeCategoryGoodsModel(CategoryItemVO data, int index, int categoryIndex) {
        this.mData = data;
        this.mIndex = index;
        this.mCategoryIndex = categoryIndex;
    }

    /**
     * Only index 0 counts as first, so a negative index is never first.
     */
    public boolean isFirst() {
        return mIndex == 0;
    }

    public int getIndex() {
        return mIndex;
    }

    public CategoryItemVO getData() {
        return mData;
    }

    public int getCategoryIndex() {
        return mCategoryIndex;
    }
}
