/*
 * Wraps a super-member sub model as a list item whose view type is derived from the inner model's
 * type.
 */
package app.home.recommend.item;

import com.netease.talnolor.module.home.newrecommend.model.HomeSuperMemSubModel;

import common.adapter.ItemModel;

public class HomeSuperMemSubItem implements ItemModel<HomeSuperMemSubModel> {
    public HomeSuperMemSubModel model;

    public HomeSuperMemSubItem(HomeSuperMemSubModel homeSuperMemSubModel) {
        this.model = homeSuperMemSubModel;
    }

    @Override
    public HomeSuperMemSubModel getDataModel() {
        return this.model;
    }

    @Override
    public int getViewType() {
        int type = this.model.getModel().type;
        // Type 2 gives 45, type 3 gives 44 and any other type 43; the inner model must be non-null
        // here.
        return type != 2 ? type != 3 ? 43 : 44 : 45;
    }
}
