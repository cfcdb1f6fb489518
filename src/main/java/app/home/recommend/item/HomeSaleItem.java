/*
 * Wraps a sale model as a list item with one fixed view type; the stored model is returned
 * unchanged by getDataModel.
 */
package app.home.recommend.item;

import com.netease.yanxuan.module.home.newrecommend.model.HomeSaleModel;

import common.adapter.ItemModel;

public class HomeSaleItem implements ItemModel<HomeSaleModel> {
    public HomeSaleModel model;

    public HomeSaleItem(HomeSaleModel homeSaleModel) {
        this.model = homeSaleModel;
    }

    @Override
    public HomeSaleModel getDataModel() {
        return this.model;
    }

    @Override
    public int getViewType() {
        return 48;
    }
}
