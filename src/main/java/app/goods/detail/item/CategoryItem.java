/*
 * Wraps one CategoryItemVO as a list item model that returns the stored object unchanged and
 * always reports the fixed view type 3.
 */
package app.goods.detail.item;

import com.netease.talnolor.httptask.category.CategoryItemVO;

import common.adapter.ItemModel;

public class CategoryItem implements ItemModel<CategoryItemVO>{

    private CategoryItemVO dataModel;

    public CategoryItem(CategoryItemVO dataModel) {
        this.dataModel = dataModel;
    }

    @Override
    public CategoryItemVO getDataModel() {
        return dataModel;
    }

    @Override
    public int getViewType() {
        return 3;
    }
}
