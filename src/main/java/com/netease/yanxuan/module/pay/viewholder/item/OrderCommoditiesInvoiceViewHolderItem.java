package com.netease.yanxuan.module.pay.viewholder.item;

import com.netease.hearttouch.htrecycleview.RecycleItemData;
import com.netease.yanxuan.httptask.orderpay.ComposedOrderModel;

/**
 * 该item为展示使用发票信息等的分类条目
 * order commodities item
 */
public class OrderCommoditiesInvoiceViewHolderItem implements RecycleItemData<ComposedOrderModel> {

    ComposedOrderModel model;

    public OrderCommoditiesInvoiceViewHolderItem(ComposedOrderModel model) {
        this.model = model;
    }

    public int getId() {
        return model.hashCode();
    }

    @Override
    public ComposedOrderModel getDataModel() {
        return model;
    }

    @Override
    public int getViewType() {
        return 8;
    }
}
