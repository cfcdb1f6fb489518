/*
 * Holds a UserPromotionVO as an ItemModel with the fixed view type 12; the object passed in is
 * kept by reference and returned as the data model.
 */
package com.netease.yanxuan.module.userpage.personal.viewholder.item;

import com.netease.yanxuan.httptask.userpage.userdetail.UserPromotionVO;

import common.adapter.ItemModel;

public class UserPageBannerViewHolderItem implements ItemModel<UserPromotionVO> {
    public UserPromotionVO mPromotionVO;

    public UserPageBannerViewHolderItem(UserPromotionVO vo) {
        mPromotionVO = vo;
    }

    @Override
    public int getViewType() {
        return 12;
    }

    public int getId() {
        // A null VO makes this throw NullPointerException.
        return mPromotionVO.hashCode();
    }

    @Override
    public UserPromotionVO getDataModel() {
        return mPromotionVO;
    }
}
