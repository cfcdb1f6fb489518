/*
 * Wraps one PriceVO as a list row of view type 1. The row id is the wrapped object's hash code, so
 * getId needs a non-null PriceVO.
 */
package com.netease.yanxuan.module.goods.gradient.viewholder.item;

import common.adapter.ItemModel;
import com.netease.talnolor.httptask.goods.PriceVO;

public class GradientPriceViewHolderItem implements ItemModel<PriceVO> {

    private PriceVO mPriceVO;

    public GradientPriceViewHolderItem(PriceVO priceVO) {
        mPriceVO = priceVO;
    }

    public int getId() {
        return mPriceVO.hashCode();
    }

    @Override
    public PriceVO getDataModel() {
        return mPriceVO;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
