/*
 * Wraps a RefundSkuAlertMsgVO as an ItemModel of view type 32 and returns it unchanged from
 * getDataModel.
 */
package com.netease.yanxuan.module.refund.prompt.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.refund.select.RefundSkuAlertMsgVO;

public class RefundSkuViewHolderItem implements ItemModel<RefundSkuAlertMsgVO> {

    private RefundSkuAlertMsgVO sku;

    public RefundSkuViewHolderItem(RefundSkuAlertMsgVO sku) {
        this.sku = sku;
    }

    @Override
    public int getViewType() {
        return 32;
    }

    @Override
    public RefundSkuAlertMsgVO getDataModel() {
        return sku;
    }

    public int getId() {
        // The id follows RefundSkuAlertMsgVO's hashCode, so equal models give equal ids. A null
        // sku yields 0.
        return sku == null ? 0 : sku.hashCode();
    }
}
