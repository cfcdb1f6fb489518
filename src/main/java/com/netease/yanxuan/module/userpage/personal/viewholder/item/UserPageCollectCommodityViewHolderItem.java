/*
 * Exposes a CollectItem4CenterVO as an ItemModel with the fixed view type 7; the field is public
 * and can be reassigned, and getId and getDataModel read its current value.
 */
package com.netease.yanxuan.module.userpage.personal.viewholder.item;

import com.netease.yanxuan.httptask.userpage.collect.CollectItem4CenterVO;

import common.adapter.ItemModel;

public class UserPageCollectCommodityViewHolderItem implements ItemModel<CollectItem4CenterVO> {

    public CollectItem4CenterVO model;

    public UserPageCollectCommodityViewHolderItem(CollectItem4CenterVO model) {
        this.model = model;
    }

    @Override
    public int getViewType() {
        return 7;
    }

    public int getId() {
        // A null model makes this throw NullPointerException.
        return model.hashCode();
    }

    @Override
    public CollectItem4CenterVO getDataModel() {
        return model;
    }
}
