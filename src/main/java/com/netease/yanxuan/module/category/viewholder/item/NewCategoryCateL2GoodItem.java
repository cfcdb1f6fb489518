/*
 * Wraps a CategoryItemVO as a list row of type TYPE_NEW_CATEL2_GOOD and returns that object as its
 * data model.
 */
package com.netease.yanxuan.module.category.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.category.CategoryItemVO;

public class NewCategoryCateL2GoodItem implements ItemModel<CategoryItemVO> {

    private CategoryItemVO mModel;

    public NewCategoryCateL2GoodItem(CategoryItemVO model) {
        mModel = model;
    }

    @Override
    public CategoryItemVO getDataModel() {
        return mModel;
    }

    public int getId() {
        // Every instance reports id 0, so the id does not tell rows apart.
        return 0;
    }

    @Override
    public int getViewType() {
        return ViewItemType.TYPE_NEW_CATEL2_GOOD;
    }
}
