/*
 * Wraps one SuitSkuVO as a suit list row with view type 1, the same type SuitItemViewHolderItem
 * returns, so view type alone cannot tell the two apart.
 */
package com.netease.yanxuan.module.goods.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.httptask.goods.SuitSkuVO;

public class SuitImageViewHolderItem implements ItemModel<SuitSkuVO> {
    private SuitSkuVO mSuitSkuVO;

    public SuitImageViewHolderItem(SuitSkuVO mSuitSkuVO) {
        this.mSuitSkuVO = mSuitSkuVO;
    }

    @Override
    public SuitSkuVO getDataModel() {
        return mSuitSkuVO;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    public int getId() {
        return mSuitSkuVO.hashCode();
    }
}
