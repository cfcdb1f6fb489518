/*
 * Wraps a category goods model as a list item; the compact flag chosen at construction picks one
 * of two fixed view types, so the same data can be drawn in two layouts.
 */
package app.home.recommend.item;

import com.netease.yanxuan.module.home.newrecommend.model.HomeCategoryGoodsModel;

import common.adapter.ItemModel;

public class HomeCategoryGoodsItem implements ItemModel<HomeCategoryGoodsModel> {
    public HomeCategoryGoodsModel model;
    public boolean compact;

    public HomeCategoryGoodsItem(HomeCategoryGoodsModel homeCategoryGoodsModel, boolean compact) {
        this.model = homeCategoryGoodsModel;
        this.compact = compact;
    }

    @Override
    public HomeCategoryGoodsModel getDataModel() {
        return this.model;
    }

    @Override
    public int getViewType() {
        return this.compact ? 56 : 16;
    }
}
