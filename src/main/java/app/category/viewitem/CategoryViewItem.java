/*
 * Wraps a category item so the shared list adapter can render it: getDataModel returns the wrapped
 * item and getViewType reports view type 4.
 */
package app.category.viewitem;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.category.CategoryItemVO;

public class CategoryViewItem implements ItemModel<CategoryItemVO> {
    public CategoryItemVO item;

    public CategoryViewItem(CategoryItemVO item) {
        this.item = item;
    }

    @Override
    public CategoryItemVO getDataModel() {
        return item;
    }

    @Override
    public int getViewType() {
        return 4;
    }
}
