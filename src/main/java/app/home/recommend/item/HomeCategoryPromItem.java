/*
 * Wraps a category promotion model as a list item with one fixed view type; the model passed in is
 * stored and handed back unchanged by getDataModel.
 */
package app.home.recommend.item;

import com.netease.yanxuan.module.home.newrecommend.model.HomeCategoryPromModel;

import common.adapter.ItemModel;

public class HomeCategoryPromItem implements ItemModel<HomeCategoryPromModel> {
    public HomeCategoryPromModel model;

    public HomeCategoryPromItem(HomeCategoryPromModel homeCategoryPromModel) {
        this.model = homeCategoryPromModel;
    }

    @Override
    public HomeCategoryPromModel getDataModel() {
        return this.model;
    }

    @Override
    public int getViewType() {
        return 19;
    }
}
