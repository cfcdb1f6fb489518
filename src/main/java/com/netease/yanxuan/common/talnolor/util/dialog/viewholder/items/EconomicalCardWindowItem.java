/*
 * Pairs one EconomicalCardDialogItemVO with a list of EconomicalCardRedEnvelopeVO as an item model
 * of view type 14. Only the dialog item is the data model and the source of the id. The red
 * envelope list is carried alongside it and read through getRedEnvelopes.
 */
package com.netease.yanxuan.common.talnolor.util.dialog.viewholder.items;

import com.netease.talnolor.httptask.orderpay.EconomicalCardDialogItemVO;
import com.netease.talnolor.httptask.orderpay.EconomicalCardRedEnvelopeVO;

import common.adapter.ItemModel;
import java.util.List;

public class EconomicalCardWindowItem implements ItemModel<EconomicalCardDialogItemVO> {
    public EconomicalCardDialogItemVO item;
    public List<EconomicalCardRedEnvelopeVO> redEnvelopes;

    public EconomicalCardWindowItem(EconomicalCardDialogItemVO item, List<EconomicalCardRedEnvelopeVO> redEnvelopes) {
        this.item = item;
        this.redEnvelopes = redEnvelopes;
    }

    /**
     * A null item yields id 0 rather than throwing, and the red envelopes take no part in the id.
     */
    public int getId() {
        return item == null ? 0 : item.hashCode();
    }

    @Override
    public int getViewType() {
        return 14;
    }

    public List<EconomicalCardRedEnvelopeVO> getRedEnvelopes() {
        return redEnvelopes;
    }

    @Override
    public EconomicalCardDialogItemVO getDataModel() {
        return item;
    }
}
