package com.netease.yanxuan.module.userpage.personal.viewholder.item;

import com.netease.yanxuan.httptask.userpage.userdetail.UserPromotionVO;

import lib.core.ui.list.AdapterItem;

/**
 * Wraps a UserPromotionVO as view type 12; getId hashes the model and throws on a null model.
 */
public class UserPageBannerViewHolderItem implements AdapterItem<UserPromotionVO> {
    public UserPromotionVO mPromotionVO;

    public UserPageBannerViewHolderItem(UserPromotionVO vo) {
        mPromotionVO = vo;
    }

    @Override
    public int getViewType() {
        return 12;
    }

    public int getId() {
        return mPromotionVO.hashCode();
    }

    @Override
    public UserPromotionVO getDataModel() {
        return mPromotionVO;
    }
}
