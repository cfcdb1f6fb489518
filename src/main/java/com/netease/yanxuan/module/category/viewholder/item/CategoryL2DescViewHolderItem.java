/*
 * Wraps a CategoryL2VO as an ITEM_CATEGORY_L2_DESC item.
 */
package com.netease.yanxuan.module.category.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.category.CategoryL2VO;

public class CategoryL2DescViewHolderItem implements ItemModel<CategoryL2VO> {

    public CategoryL2DescViewHolderItem(CategoryL2VO data) {
        this.data = data;
    }

    private CategoryL2VO data;

    @Override
    public int getViewType() {
        return ViewItemType.ITEM_CATEGORY_L2_DESC;
    }

    @Override
    public CategoryL2VO getDataModel() {
        return data;
    }

    /**
     * A null CategoryL2VO gives id 0; any other gives its hash code.
     */
    public int getId() {
        return data == null ? 0 : data.hashCode();
    }
}
