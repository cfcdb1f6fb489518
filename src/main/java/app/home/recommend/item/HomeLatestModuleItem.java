/*
 * Wraps a whole latest-content module as a single list item whose fixed view type the
 * latest-content list maps to its check-more holder.
 */
package app.home.recommend.item;

import com.netease.talnolor.httptask.home.newrecommend.HomeLatestModule;

import common.adapter.ItemModel;

public class HomeLatestModuleItem implements ItemModel<HomeLatestModule> {
    public HomeLatestModule model;

    public HomeLatestModuleItem(HomeLatestModule homeLatestModule) {
        this.model = homeLatestModule;
    }

    @Override
    public HomeLatestModule getDataModel() {
        return this.model;
    }

    @Override
    public int getViewType() {
        return 41;
    }
}
