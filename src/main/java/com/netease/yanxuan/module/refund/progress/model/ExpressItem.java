/*
 * Picker entry for one express company: the name is both the displayed content and the toString
 * result, and the index is returned exactly as passed in.
 */
package com.netease.yanxuan.module.refund.progress.model;

import refund.picker.RefundPickerItem;

public class ExpressItem implements RefundPickerItem {
    private String expressName;
    private int index;

    public ExpressItem(String expressName, int index) {
        this.expressName = expressName;
        this.index = index;
    }

    @Override
    public String getContent() {
        return expressName;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public String toString() {
        return expressName;
    }
}
