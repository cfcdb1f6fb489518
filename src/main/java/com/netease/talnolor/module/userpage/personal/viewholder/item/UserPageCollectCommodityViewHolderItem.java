/*
 * Wraps a CollectItem4CenterVO as a list item whose data is that object and whose view type is
 * always 7.
 */
package com.netease.talnolor.module.userpage.personal.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.httptask.userpage.collect.CollectItem4CenterVO;

public class UserPageCollectCommodityViewHolderItem implements ItemModel<CollectItem4CenterVO> {
    private CollectItem4CenterVO model;

    public UserPageCollectCommodityViewHolderItem(CollectItem4CenterVO vo) {
        this.model = vo;
    }

    /**
     * Derived from the wrapped object's hashCode, so a null model passed to the constructor makes
     * this throw NullPointerException.
     */
    public int getId() {
        return model.hashCode();
    }

    @Override
    public CollectItem4CenterVO getDataModel() {
        return model;
    }

    @Override
    public int getViewType() {
        return 7;
    }


}
