/*
 * Wraps one full-gift goods record for a cart list row, along with its label, its module and row
 * positions and an auto-refresh flag. Every value is fixed at construction and only read back
 * through getters. The record itself is returned as the data model under view type 5.
 */
package com.netease.talnolor.module.shoppingcart.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.shoppingcart.CartItemFullGiftGoodVO;

/**
 * 满赠商品model
 */
public class FullGiftGoodItem implements ItemModel<CartItemFullGiftGoodVO> {
    private CartItemFullGiftGoodVO model;
    private String label;
    private int moduleSeq;
    private int sequence;
    private boolean isAutoRefresh;

    public FullGiftGoodItem(CartItemFullGiftGoodVO model, String label, int moduleSeq, int sequence, boolean isAutoRefresh) {
        this.model = model;
        this.label = label;
        this.moduleSeq = moduleSeq;
        this.sequence = sequence;
        this.isAutoRefresh = isAutoRefresh;
    }

    /**
     * Convenience form that leaves the auto-refresh flag false.
     */
    public FullGiftGoodItem(CartItemFullGiftGoodVO model, String label, int moduleSeq, int sequence) {
        this(model, label, moduleSeq, sequence, false);
    }

    /**
     * Id is the record's hashCode, so rows that wrap equal records share an id. A null record
     * throws NullPointerException here.
     */
    public int getId() {
        return model.hashCode();
    }

    @Override
    public int getViewType() {
        return 5;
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
    public CartItemFullGiftGoodVO getDataModel() {
        return model;
    }
}
