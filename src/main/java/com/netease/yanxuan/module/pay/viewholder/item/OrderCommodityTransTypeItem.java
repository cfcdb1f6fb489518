/*
 * Wraps a whole list of TransportationTypeVO options as one entry of view type 116,
 * OCAViewItemType.ITEM_TRAMS_TYPE; the caller's list is kept as passed, not copied.
 */
package com.netease.yanxuan.module.pay.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.orderpay.TransportationTypeVO;

import java.util.List;

public class OrderCommodityTransTypeItem implements ItemModel<List<TransportationTypeVO>> {
    private List<TransportationTypeVO> model;

    public OrderCommodityTransTypeItem(List<TransportationTypeVO> list) {
        this.model = list;
    }

    @Override
    public int getViewType() {
        return 116;
    }

    /**
     * A null list gives 0; otherwise List.hashCode combines the elements' hashes in order, so
     * adding, removing or reordering options changes the id.
     */
    public int getId() {
        List<TransportationTypeVO> list = this.model;
        if (list == null) {
            return 0;
        }
        return list.hashCode();
    }

    @Override
    public List<TransportationTypeVO> getDataModel() {
        return this.model;
    }
}
