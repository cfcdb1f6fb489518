/*
 * Carries one CouponSendOutBean as a list item of view type COUPON_SEND_OUT. It returns that same
 * bean as its data model and the bean's hash as its id.
 */
package com.netease.talnolor.common.talnolor.util.dialog.viewholder.items;

import common.adapter.ItemModel;

import androidx.annotation.NonNull;

import com.netease.talnolor.httptask.orderpay.CouponSendOutBean;

public class CouponSendOutViewHolderItem implements ItemModel<CouponSendOutBean> {

    private CouponSendOutBean couponSendOutBean;

    public CouponSendOutViewHolderItem(@NonNull CouponSendOutBean couponSendOutBean) {
        this.couponSendOutBean = couponSendOutBean;
    }

    @Override
    public int getViewType() {
        return ViewItemType.COUPON_SEND_OUT;
    }

    @Override
    public CouponSendOutBean getDataModel() {
        return couponSendOutBean;
    }

    public int getId() {
        return couponSendOutBean.hashCode();
    }
}
