/*
 * Wraps a HomeHotGoodsModel as a list item model that reports the fixed view type 3 and an id of 0
 * for every instance, handing back the wrapped model as its data.
 */
package com.netease.yanxuan.module.category.viewholder.item;

import common.adapter.ItemModel;
import com.netease.talnolor.module.home.newrecommend.model.HomeHotGoodsModel;

public class CategoryHotItem implements ItemModel<HomeHotGoodsModel> {

    private HomeHotGoodsModel mModel;

    public CategoryHotItem(HomeHotGoodsModel model) {
        mModel = model;
    }

    public int getId() {
        return 0;
    }

    @Override
    public int getViewType() {
        return 3;
    }

    @Override
    public HomeHotGoodsModel getDataModel() {
        return mModel;
    }
}
