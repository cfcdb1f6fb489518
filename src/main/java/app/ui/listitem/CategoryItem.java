/*
 * Wraps a CategoryItemVO as a list item model that reports view type 3, so a multi-type adapter
 * can choose its row layout by that number.
 */
package app.ui.listitem;

import com.netease.talnolor.httptask.category.CategoryItemVO;

import common.adapter.ItemModel;

public class CategoryItem implements ItemModel<CategoryItemVO> {
    public CategoryItemVO dataModel;

    public CategoryItem(CategoryItemVO data) {
        this.dataModel = data;
    }

    @Override
    public CategoryItemVO getDataModel() {
        return this.dataModel;
    }

    @Override
    public int getViewType() {
        return 3;
    }
}
