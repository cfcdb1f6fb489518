/*
 * Wraps a personal-tailor model as a list item with the fixed view type 0; the model is stored as
 * given and returned unchanged by getDataModel.
 */
package app.home.recommend.item;

import com.netease.yanxuan.module.home.newrecommend.model.HomePersonalTailorModel;

import common.adapter.ItemModel;

public class HomePersonalTailorItem implements ItemModel<HomePersonalTailorModel> {
    public HomePersonalTailorModel model;

    public HomePersonalTailorItem(HomePersonalTailorModel homePersonalTailorModel) {
        this.model = homePersonalTailorModel;
    }

    @Override
    public HomePersonalTailorModel getDataModel() {
        return this.model;
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
