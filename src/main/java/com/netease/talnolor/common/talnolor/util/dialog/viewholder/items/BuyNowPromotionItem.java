/*
 * Holds one EnterablePromotionVO as a list item tagged with the BUY_NOW_VIEWHOLDER view type.
 * getDataModel returns that same object, and getId derives from its hash.
 */
package com.netease.talnolor.common.talnolor.util.dialog.viewholder.items;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.goods.EnterablePromotionVO;

public class BuyNowPromotionItem implements ItemModel<EnterablePromotionVO> {
    private EnterablePromotionVO mPromotionVO;
    public BuyNowPromotionItem(EnterablePromotionVO promotionVO) {
        mPromotionVO = promotionVO;
    }

    @Override
    public int getViewType() {
        return ViewItemType.BUY_NOW_VIEWHOLDER;
    }

    @Override
    public EnterablePromotionVO getDataModel() {
        return mPromotionVO;
    }

    /**
     * This calls hashCode with no null branch, so the promotion passed to the constructor must be
     * non-null.
     */
    public int getId() {
        return mPromotionVO.hashCode();
    }
}
