package com.netease.yanxuan.common.talnolor.util.dialog.viewholder.items;

import com.netease.yanxuan.httptask.goods.EnterablePromotionVO;

import shared.core.recycler.adapter.AdapterItem;

/**
 * Wraps a promotion as view type 5. getId uses its hashCode, so the promotion must be non-null.
 */
public class BuyNowPromotionItem implements AdapterItem<EnterablePromotionVO> {
    public EnterablePromotionVO mPromotionVO;

    public BuyNowPromotionItem(EnterablePromotionVO promotionVO) {
        mPromotionVO = promotionVO;
    }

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
