/*
 * Wraps a HomeCommonTitleModel as a list item model that reports the fixed view type 7 and an id
 * of 0 for every instance, handing back the wrapped model as its data.
 */
package com.netease.yanxuan.module.category.viewholder.item;

import common.adapter.ItemModel;
import com.netease.talnolor.module.home.newrecommend.model.HomeCommonTitleModel;

public class CategoryTitleItem implements ItemModel<HomeCommonTitleModel> {

    private HomeCommonTitleModel mModel;

    public CategoryTitleItem(HomeCommonTitleModel model) {
        mModel = model;
    }

    public int getId() {
        return 0;
    }

    @Override
    public int getViewType() {
        return 7;
    }

    @Override
    public HomeCommonTitleModel getDataModel() {
        return mModel;
    }
}
