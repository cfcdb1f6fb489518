/*
 * Holds a PointRecommendVO as an ItemModel with the fixed view type 23, and returns the stored
 * reference as its data model.
 */
package com.netease.yanxuan.module.userpage.personal.viewholder.item;

import com.netease.yanxuan.httptask.related.PointRecommendVO;

import common.adapter.ItemModel;

public class UserPageMemberClubSubViewHolderItem implements ItemModel<PointRecommendVO> {

    public PointRecommendVO model;

    public UserPageMemberClubSubViewHolderItem(PointRecommendVO model) {
        this.model = model;
    }

    @Override
    public int getViewType() {
        return 23;
    }

    public int getId() {
        // The id comes from the VO's hashCode, so a null VO makes this throw.
        return model.hashCode();
    }

    @Override
    public PointRecommendVO getDataModel() {
        return model;
    }
}
