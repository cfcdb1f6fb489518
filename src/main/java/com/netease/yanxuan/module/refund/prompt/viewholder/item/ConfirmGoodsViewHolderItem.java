/*
 * Holds an ExchangeItemSimpleVO as an ItemModel of view type 36. Alongside it, the item keeps a
 * flag fixed at construction that marks the final entry of its list, and a mutable opened flag
 * that starts false.
 */
package com.netease.yanxuan.module.refund.prompt.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.refund.prompt.ExchangeItemSimpleVO;

public class ConfirmGoodsViewHolderItem implements ItemModel<ExchangeItemSimpleVO> {

    private ExchangeItemSimpleVO model;
    private boolean last;
    /**
     * Opened state lives on the item, so whoever binds it reads the flag back through isOpened and
     * changes it only through setOpened.
     */
    private boolean mOpened = false;

    public ConfirmGoodsViewHolderItem(ExchangeItemSimpleVO model, boolean last) {
        this.model = model;
        this.last = last;
    }

    @Override
    public int getViewType() {
        return 36;
    }

    @Override
    public ExchangeItemSimpleVO getDataModel() {
        return model;
    }

    /**
     * Replaces the wrapped model in place and leaves the last and opened flags unchanged.
     */
    public void setItemModel(ExchangeItemSimpleVO entrance) {
        this.model = entrance;
    }

    public int getId() {
        return 0;
    }

    public boolean isLast() {
        return last;
    }

    public boolean isOpened() {
        return mOpened;
    }

    public void setOpened(boolean opened) {
        mOpened = opened;
    }
}
