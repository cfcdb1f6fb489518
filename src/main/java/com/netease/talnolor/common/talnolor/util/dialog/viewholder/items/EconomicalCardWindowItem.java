/*
 * Wraps one EconomicalCardDialogItemVO as an item of view type ECONOMICAL_CARD_TITLE. The
 * constructor accepts null, and getId handles that case.
 */
package com.netease.talnolor.common.talnolor.util.dialog.viewholder.items;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.orderpay.EconomicalCardDialogItemVO;

public class EconomicalCardWindowItem implements ItemModel<EconomicalCardDialogItemVO> {
    private EconomicalCardDialogItemVO item;

    public EconomicalCardWindowItem(EconomicalCardDialogItemVO item) {
        this.item = item;
    }

    @Override
    public int getViewType() {
        return ViewItemType.ECONOMICAL_CARD_TITLE;
    }

    @Override
    public EconomicalCardDialogItemVO getDataModel() {
        return item;
    }

    /**
     * A null item gives id 0; otherwise the id is the VO's own hashCode. A VO whose hash happens
     * to be 0 therefore shares that id with the null case.
     */
    public int getId() {
        return item == null ? 0 : item.hashCode();
    }
}
