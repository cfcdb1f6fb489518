/*
 * Wraps one category goods entry as an adapter row, drawn by the viewed, cart and collected goods
 * holder.
 */
package com.netease.yanxuan.common.talnolor.util.yunshangfu;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.category.CategoryItemVO;

public class CategoryItem implements ItemModel<CategoryItemVO> {

    public CategoryItemVO categoryItem;

    public CategoryItem(CategoryItemVO categoryItem) {
        this.categoryItem = categoryItem;
    }

    @Override
    public CategoryItemVO getDataModel() {
        return categoryItem;
    }

    @Override
    public int getViewType() {
        // Same key 3 as in the presenter's holder table.
        return 3;
    }
}
