/*
 * Wraps a whole list of EconomicalCardRedEnvelopeVO as one item of view type
 * ECONOMICAL_CARD_RED_ENVELOPE, so all the envelopes form a single entry rather than one item
 * each.
 */
package com.netease.talnolor.common.talnolor.util.dialog.viewholder.items;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.orderpay.EconomicalCardRedEnvelopeVO;

import java.util.List;

import app.util3.CollectionUtils;

public class EconomicalCardWindowRedEnvelopeItem implements ItemModel<List<EconomicalCardRedEnvelopeVO>> {

    /**
     * The list is package-private and stored by reference. Later changes the caller makes to the
     * list show through getDataModel and alter getId.
     */
    List<EconomicalCardRedEnvelopeVO> model;

    public EconomicalCardWindowRedEnvelopeItem(List<EconomicalCardRedEnvelopeVO> model) {
        this.model = model;
    }

    @Override
    public int getViewType() {
        return ViewItemType.ECONOMICAL_CARD_RED_ENVELOPE;
    }

    @Override
    public List<EconomicalCardRedEnvelopeVO> getDataModel() {
        return model;
    }

    /**
     * Returns 0 when CollectionUtils.isEmpty reports the list empty. Otherwise it returns
     * List.hashCode, which depends on the elements and their order, so equal lists give equal ids.
     */
    public int getId() {
        return CollectionUtils.isEmpty(model) ? 0 : model.hashCode();
    }
}
