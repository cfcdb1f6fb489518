/*
 * Row model for the price, coupon and card section, typed CHOOSE_COUPON_AND_CARD_VIEW. Its data
 * model is the DiscountInfoModel, while the ComposedOrderModel and DepositPurchaseVO passed to the
 * constructor are kept alongside and read back through the two extra getters.
 */
package com.netease.talnolor.module.pay.viewholder.item;

import com.netease.talnolor.httptask.orderpay.ComposedOrderModel;
import com.netease.talnolor.httptask.orderpay.DepositPurchaseVO;
import com.netease.yanxuan.module.pay.model.DiscountInfoModel;

import common.adapter.ItemModel;

/**
 * 价格卡券信息
 */
public class OrderCommoditiesDiscountItem implements ItemModel<DiscountInfoModel> {

    public DiscountInfoModel mModel;
    public ComposedOrderModel mInvoiceModel;
    public DepositPurchaseVO mDepositVO;

    public OrderCommoditiesDiscountItem(DiscountInfoModel model, ComposedOrderModel invoiceModel, DepositPurchaseVO depositVO) {
        mModel = model;
        mInvoiceModel = invoiceModel;
        mDepositVO = depositVO;
    }

    /**
     * Id comes only from the discount model, which must be non-null; the other two fields never
     * change it.
     */
    public int getId() {
        return mModel.hashCode();
    }

    @Override
    public DiscountInfoModel getDataModel() {
        return mModel;
    }

    @Override
    public int getViewType() {
        return OCAViewItemType.CHOOSE_COUPON_AND_CARD_VIEW;
    }

    public ComposedOrderModel getmInvoiceModel() {
        return mInvoiceModel;
    }

    public DepositPurchaseVO getmDepositVO() {
        return mDepositVO;
    }
}
