/*
 * Promotion cell item with no constructor: callers assign model and viewType directly, and an
 * unassigned viewType reads as the int default 0.
 */
package app.home.recommend.item;

import com.netease.talnolor.module.home.newrecommend.model.HomePromotionCellModel;

import common.adapter.ItemModel;

public class HomePromotionCellItem implements ItemModel<HomePromotionCellModel> {
    public HomePromotionCellModel model;
    public int viewType;

    @Override
    public int getViewType() {
        return this.viewType;
    }

    @Override
    public HomePromotionCellModel getDataModel() {
        return this.model;
    }
}
