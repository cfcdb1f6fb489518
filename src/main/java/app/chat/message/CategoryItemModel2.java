/*
 * Wraps one CategoryItemVO as a list-adapter item model that returns that object as its data and
 * always reports view type 3.
 */
package app.chat.message;

import com.netease.talnolor.httptask.category.CategoryItemVO;

import common.adapter.ItemModel;

public class CategoryItemModel2 implements ItemModel<CategoryItemVO> {
    public CategoryItemVO item;

    public CategoryItemModel2(CategoryItemVO item) {
        this.item = item;
    }

    @Override
    public CategoryItemVO getDataModel() {
        return item;
    }

    @Override
    public int getViewType() {
        return 3;
    }
}
