package com.netease.yanxuan.module.home.newItem.viewholder.item;

import com.netease.hearttouch.htrecycleview.TAdapterItem;
import com.netease.yanxuan.module.home.newItem.model.LatestDailyTryModel;

public class LatestDailyTryItem implements TAdapterItem<LatestDailyTryModel> {
    private LatestDailyTryModel mModel;

    public LatestDailyTryItem(LatestDailyTryModel model) {
        mModel = model;
    }

    @Override
    public LatestDailyTryModel getDataModel() {
        return mModel;
    }

    @Override
    public int getViewType() {
        return 7;
    }

    /**
     * Always 0 for every item.
     */
    public int getId() {
        return 0;
    }
}
