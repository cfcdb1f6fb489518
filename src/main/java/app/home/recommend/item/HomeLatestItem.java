/*
 * Wraps one new-product model as a list item; its fixed view type is the one the latest-content
 * list maps to its goods holder.
 */
package app.home.recommend.item;

import com.netease.talnolor.module.home.newrecommend.model.HomeLatestModel;

import common.adapter.ItemModel;

public class HomeLatestItem implements ItemModel<HomeLatestModel> {
    public HomeLatestModel model;

    public HomeLatestItem(HomeLatestModel homeLatestModel) {
        this.model = homeLatestModel;
    }

    @Override
    public int getViewType() {
        return 40;
    }

    @Override
    public HomeLatestModel getDataModel() {
        return this.model;
    }
}
