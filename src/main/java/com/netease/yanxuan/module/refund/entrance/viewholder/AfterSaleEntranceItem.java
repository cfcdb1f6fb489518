/*
 * Wraps one AfterSaleEntranceModel as a list item of view type 1, which sets it apart from the
 * bottom reminder's type 2.
 */
package com.netease.yanxuan.module.refund.entrance.viewholder;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.refund.entrance.AfterSaleEntranceModel;

public class AfterSaleEntranceItem implements ItemModel<AfterSaleEntranceModel> {

    /**
     * Returned unchanged by getDataModel for the holder to bind.
     */
    private AfterSaleEntranceModel mModel;

    public AfterSaleEntranceItem(AfterSaleEntranceModel model) {
        mModel = model;
    }

    @Override
    public AfterSaleEntranceModel getDataModel() {
        return mModel;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    public int getId() {
        return 0;
    }
}
