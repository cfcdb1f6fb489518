/*
 * Wraps a user promotion record for the personal page carousel row. It reports view type 12 and
 * takes its id from the record's hash code.
 */
package com.netease.talnolor.module.userpage.personal.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.httptask.userpage.userdetail.UserPromotionVO;

/**
 * 描述:个人主页轮播实体类
 */

public class UserPageBannerViewHolderItem implements ItemModel<UserPromotionVO> {
    private UserPromotionVO mPromotionVO;

    public UserPageBannerViewHolderItem(UserPromotionVO promotionVO) {
        mPromotionVO = promotionVO;
    }

    @Override
    public UserPromotionVO getDataModel() {
        return mPromotionVO;
    }

    @Override
    public int getViewType() {
        return 12;
    }

    /**
     * The id follows whatever hashCode the promotion record defines. If the constructor was given
     * null, this throws NullPointerException.
     */
    public int getId() {
        return mPromotionVO.hashCode();
    }
}
