/*
 * Wraps a list of AfterSaleSkuVO as a row of view type 18, which RefundInfoDecoration spaces above
 * and below at position 0. The id is the list's hashCode, which for a List depends on its
 * elements, or 0 for null.
 */
package com.netease.yanxuan.module.refund.info.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.refund.AfterSaleSkuVO;

import java.util.List;

public class RefundInfoMultiSkuViewHolderItem implements ItemModel<List<AfterSaleSkuVO>> {

    private List<AfterSaleSkuVO> model;

    public RefundInfoMultiSkuViewHolderItem(List<AfterSaleSkuVO> v) {
        model = v;
    }

    @Override
    public int getViewType() {
        return 18;
    }

    public int getId() {
        return model == null ? 0 : model.hashCode();
    }

    @Override
    public List<AfterSaleSkuVO> getDataModel() {
        return model;
    }
}
