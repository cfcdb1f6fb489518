/*
 * Wraps one PromotionVO as an activity list row with view type 1, apart from the header (2) and
 * footer (3) rows.
 */
package com.netease.yanxuan.module.goods.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.goods.PromotionVO;

public class ActivityViewHoldItem implements ItemModel<PromotionVO> {

    public static final int ACTIVITY_VIEWHOLDER = 1;

    private PromotionVO mPromotionVO;

    public ActivityViewHoldItem(PromotionVO promotionVO) {
        mPromotionVO = promotionVO;
    }

    @Override
    public PromotionVO getDataModel() {
        return mPromotionVO;
    }

    @Override
    public int getViewType() {
        return ACTIVITY_VIEWHOLDER;
    }

    public int getId() {
        // The id follows the promotion's hashCode, so a null promotion fails here.
        return mPromotionVO.hashCode();
    }
}
