/*
 * Wraps a topic model as a list item with one fixed view type and hands the same model back
 * through getDataModel.
 */
package app.home.recommend.item;

import com.netease.talnolor.module.home.newrecommend.model.HomeTopicModel;

import common.adapter.ItemModel;

public class HomeTopicItem implements ItemModel<HomeTopicModel> {
    public HomeTopicModel model;

    public HomeTopicItem(HomeTopicModel homeTopicModel) {
        this.model = homeTopicModel;
    }

    @Override
    public HomeTopicModel getDataModel() {
        return this.model;
    }

    @Override
    public int getViewType() {
        return 14;
    }
}
