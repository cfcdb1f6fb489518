/*
 * Wraps one CartItemFullGiftGoodVO for the adapter, together with a label, two sequence numbers
 * and an auto-refresh flag. All of these sit in public mutable fields, and the getters just return
 * them. The id comes from the model's hashCode, and the view type is fixed at 5.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder.item;

import com.netease.yanxuan.httptask.shoppingcart.CartItemFullGiftGoodVO;

import common.adapter.ItemModel;

public class FullGiftGoodItem implements ItemModel<CartItemFullGiftGoodVO> {

    public CartItemFullGiftGoodVO model;
    public String label;
    public int moduleSeq;
    public int sequence;
    public boolean isAutoRefresh;

    /**
     * This shorter constructor delegates to the full one with isAutoRefresh set to false.
     */
    public FullGiftGoodItem(CartItemFullGiftGoodVO model, String label, int moduleSeq, int sequence) {
        this(model, label, moduleSeq, sequence, false);
    }

    public FullGiftGoodItem(CartItemFullGiftGoodVO goods, String label, int moduleSeq, int sequence, boolean isAutoRefresh) {
        this.model = goods;
        this.label = label;
        this.moduleSeq = moduleSeq;
        this.sequence = sequence;
        this.isAutoRefresh = isAutoRefresh;
    }

    /**
     * Dereferences model, so a null model throws NullPointerException here.
     */
    public int getId() {
        return model.hashCode();
    }

    @Override
    public CartItemFullGiftGoodVO getDataModel() {
        return model;
    }

    public String getLabel() {
        return label;
    }

    public int getModuleSeq() {
        return moduleSeq;
    }

    public int getSequence() {
        return sequence;
    }

    public boolean isAutoRefresh() {
        return isAutoRefresh;
    }

    @Override
    public int getViewType() {
        return 5;
    }

}
