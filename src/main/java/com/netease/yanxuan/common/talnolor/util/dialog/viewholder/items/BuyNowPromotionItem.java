/*
 * Wraps one EnterablePromotionVO as an item model of view type 5. The promotion is returned as the
 * data model, and its hash code serves as the id.
 */
package com.netease.yanxuan.common.talnolor.util.dialog.viewholder.items;

import com.netease.talnolor.httptask.goods.EnterablePromotionVO;

import common.adapter.ItemModel;

public class BuyNowPromotionItem implements ItemModel<EnterablePromotionVO> {
    public EnterablePromotionVO mPromotionVO;

    public BuyNowPromotionItem(EnterablePromotionVO promotionVO) {
        mPromotionVO = promotionVO;
    }

    /**
     * Throws NullPointerException if built with a null promotion, because hashCode is called
     * without a null check.
     */
    public int getId() {
        return mPromotionVO.hashCode();
    }

    @Override
    public int getViewType() {
        return 5;
    }

    @Override
    public EnterablePromotionVO getDataModel() {
        return mPromotionVO;
    }
}
