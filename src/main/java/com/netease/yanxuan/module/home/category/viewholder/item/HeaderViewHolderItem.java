/*
 * Wraps one category record as a header list item with fixed view type 0, returning that record as
 * its data model.
 */
package com.netease.yanxuan.module.home.category.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.category.CategoryL2VO;

/**
 * 分类页面头部显示
 */
public class HeaderViewHolderItem implements ItemModel<CategoryL2VO> {
    CategoryL2VO categoryHeaderModel;

    public HeaderViewHolderItem(CategoryL2VO categoryHeaderModel) {
        this.categoryHeaderModel = categoryHeaderModel;
    }

    @Override
    public CategoryL2VO getDataModel() {
        return categoryHeaderModel;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * Requires a non-null record, since null makes hashCode() throw NullPointerException.
     */
    public int getId() {
        return categoryHeaderModel.hashCode();
    }

}
