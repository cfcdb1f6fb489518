/*
 * Wraps a PointRecommendVO as a list item whose data is that object and whose view type is always
 * 23.
 */
package com.netease.talnolor.module.userpage.personal.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.related.PointRecommendVO;

public class UserPageMemberClubSubViewHolderItem implements ItemModel<PointRecommendVO> {

    private PointRecommendVO model;

    public UserPageMemberClubSubViewHolderItem(PointRecommendVO vo) {
        this.model = vo;
    }

    /**
     * Tied to the wrapped object's hashCode, which throws NullPointerException if the constructor
     * received null.
     */
    public int getId() {
        return model.hashCode();
    }

    @Override
    public PointRecommendVO getDataModel() {
        return model;
    }

    @Override
    public int getViewType() {
        return 23;
    }


}
