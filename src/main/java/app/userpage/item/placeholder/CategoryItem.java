/*
 * Adapter row wrapping one CategoryItemVO with view type 4. The wrapped value is returned as
 * given, including null.
 */
package app.userpage.item.placeholder;

import com.netease.talnolor.httptask.category.CategoryItemVO;

import common.adapter.ItemModel;

/**
 * 品类item
 */
public class CategoryItem implements ItemModel<CategoryItemVO> {

    public CategoryItemVO item;

    public CategoryItem(CategoryItemVO item) {
        this.item = item;
    }

    @Override
    public int getViewType() {
        return 4;
    }

    @Override
    public CategoryItemVO getDataModel() {
        return item;
    }
}
