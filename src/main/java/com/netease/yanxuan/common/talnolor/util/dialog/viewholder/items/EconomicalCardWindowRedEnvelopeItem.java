/*
 * Wraps a whole list of EconomicalCardRedEnvelopeVO as a single item model of view type 15, so the
 * list itself is the data model.
 */
package com.netease.yanxuan.common.talnolor.util.dialog.viewholder.items;

import com.netease.talnolor.httptask.orderpay.EconomicalCardRedEnvelopeVO;

import common.adapter.ItemModel;
import util.collection.CollectionUtils2;

import java.util.List;

public class EconomicalCardWindowRedEnvelopeItem implements ItemModel<List<EconomicalCardRedEnvelopeVO>> {
    public List<EconomicalCardRedEnvelopeVO> model;

    public EconomicalCardWindowRedEnvelopeItem(List<EconomicalCardRedEnvelopeVO> model) {
        this.model = model;
    }

    /**
     * Returns 0 when CollectionUtils2 reports the list empty. Otherwise List.hashCode folds in
     * each element's hash, so one element hashing to 7 gives 31*1+7 = 38.
     */
    public int getId() {
        return CollectionUtils2.isCollectionEmpty(model) ? 0 : model.hashCode();
    }

    @Override
    public int getViewType() {
        return 15;
    }

    @Override
    public List<EconomicalCardRedEnvelopeVO> getDataModel() {
        return model;
    }
}
