/*
 * Wraps one order SKU value as an adapter row; its view type selects the goods row holder in the
 * presenter's table.
 */
package com.netease.yanxuan.common.talnolor.util.yunshangfu;

import common.adapter.ItemModel;

import com.netease.talnolor.neimodel.AbundantOrderSkuVO;

/**
 * 商品列表项包装实体
 */
public class AbundantOrderSkuItem implements ItemModel<AbundantOrderSkuVO> {

    public AbundantOrderSkuVO orderSku;

    public AbundantOrderSkuItem(AbundantOrderSkuVO orderSku) {
        this.orderSku = orderSku;
    }

    @Override
    public AbundantOrderSkuVO getDataModel() {
        return orderSku;
    }

    @Override
    public int getViewType() {
        // Matches the Integer.MAX_VALUE - 8 key in the presenter's holder table.
        return Integer.MAX_VALUE - 8;
    }
}
