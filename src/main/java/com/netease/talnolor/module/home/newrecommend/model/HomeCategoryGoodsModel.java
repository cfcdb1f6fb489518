/*
 * Wraps one category goods entry with two positions: its index inside its category and the index
 * of the category it belongs to.
 */
package com.netease.talnolor.module.home.newrecommend.model;

import com.netease.talnolor.httptask.category.CategoryItemVO;

public class HomeCategoryGoodsModel {
    public CategoryItemVO mData;
    public int mIndex;
    public int mCategoryIndex; // 第几大类目

    public int getCategoryIndex() {
        return mCategoryIndex;
    }

    public CategoryItemVO getData() {
        return mData;
    }

    public int getIndex() {
        return mIndex;
    }

    /**
     * True only at index 0, so an entry built with index 1 returns false.
     */
    public boolean isFirst() {
        return mIndex == 0;
    }

    public HomeCategoryGoodsModel(CategoryItemVO model, int index, int categoryIndex) {
        mData = model;
        mIndex = index;
        mCategoryIndex = categoryIndex;
    }
}
