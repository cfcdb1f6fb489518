/*
 * Groups a DiscountInfoModel with a ComposedOrderModel and a DepositPurchaseVO into the entry of
 * view type 5, OCAViewItemType.CHOOSE_COUPON_AND_CARD_VIEW. Only the discount model serves as data
 * model and id source; the other two are handed out unchanged through getmInvoiceModel and
 * getmDepositVO.
 */
package com.netease.yanxuan.module.pay.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.orderpay.ComposedOrderModel;
import com.netease.talnolor.httptask.orderpay.DepositPurchaseVO;
import com.netease.yanxuan.module.pay.model.DiscountInfoModel;

public class OrderCommoditiesDiscountItem implements ItemModel<DiscountInfoModel> {
    private DepositPurchaseVO mDepositVO;
    private ComposedOrderModel mInvoiceModel;
    private DiscountInfoModel mModel;

    public OrderCommoditiesDiscountItem(DiscountInfoModel model, ComposedOrderModel mInvoiceModel, DepositPurchaseVO depositPurchaseVO) {
        this.mModel = model;
        this.mInvoiceModel = mInvoiceModel;
        this.mDepositVO = depositPurchaseVO;
    }

    @Override
    public int getViewType() {
        return 5;
    }

    /**
     * Requires a non-null DiscountInfoModel; the other two fields may be null without affecting
     * the id.
     */
    public int getId() {
        return this.mModel.hashCode();
    }

    @Override
    public DiscountInfoModel getDataModel() {
        return this.mModel;
    }

    public ComposedOrderModel getmInvoiceModel() {
        return this.mInvoiceModel;
    }

    public DepositPurchaseVO getmDepositVO() {
        return this.mDepositVO;
    }
}
