/*
 * Wraps a time-limited purchase model as a list item with one fixed view type; getDataModel
 * returns the model stored by the constructor.
 */
package app.home.recommend.item;

import com.netease.talnolor.module.home.newrecommend.model.HomeTimePurchaseModel;

import common.adapter.ItemModel;

public class HomeTimePurchaseItem implements ItemModel<HomeTimePurchaseModel> {
    public HomeTimePurchaseModel model;

    public HomeTimePurchaseItem(HomeTimePurchaseModel homeTimePurchaseModel) {
        this.model = homeTimePurchaseModel;
    }

    @Override
    public int getViewType() {
        return 11;
    }

    @Override
    public HomeTimePurchaseModel getDataModel() {
        return this.model;
    }
}
