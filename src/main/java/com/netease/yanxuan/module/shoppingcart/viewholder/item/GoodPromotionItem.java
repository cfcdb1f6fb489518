/*
 * Wraps one promotion model as a list item of view type 3, and hands that model out unchanged as
 * its data.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.shoppingcart.PelbeViaVO;

/**
 * 购物车中商品上面的促销
 */
public class GoodPromotionItem implements ItemModel<PelbeViaVO> {

    private PelbeViaVO model;

    public GoodPromotionItem(PelbeViaVO model) {
        this.model = model;
    }

    public int getId() {
        // A null model gets id 0; otherwise the id is the model's own hash code.
        return model != null ? model.hashCode() : 0;
    }

    @Override
    public PelbeViaVO getDataModel() {
        return model;
    }

    @Override
    public int getViewType() {
        return 3;
    }
}
