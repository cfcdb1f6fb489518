/*
 * A data-less row of fixed view type 41 that uses the raw ItemModel type, reports id 0 and returns
 * null as its data model.
 */
package com.netease.yanxuan.module.refund.detail.viewholder.item;

import common.adapter.ItemModel;

/**
 * 订单退货信息-分割线
 */
public class RefundDetailLineItem implements ItemModel {

    @Override
    public int getViewType() {
        return 41;
    }

    public int getId() {
        return 0;
    }

    @Override
    public Object getDataModel() {
        return null;
    }


}
