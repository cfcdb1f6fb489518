/*
 * Wraps an AfterSaleSkuVO as an adapter row of view type 46; getId returns the model's hashCode,
 * or 0 when the model is null.
 */
package com.netease.yanxuan.module.refund.info.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.refund.AfterSaleSkuVO;

public class QueryDisassembleGoodsViewHolderItem implements ItemModel<AfterSaleSkuVO> {

    private AfterSaleSkuVO model;

    public QueryDisassembleGoodsViewHolderItem(AfterSaleSkuVO v) {
        model = v;
    }

    @Override
    public int getViewType() {
        return 46;
    }

    public int getId() {
        return model == null ? 0 : model.hashCode();
    }

    @Override
    public AfterSaleSkuVO getDataModel() {
        return model;
    }
}
