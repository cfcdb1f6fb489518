/*
 * Wraps one CouponSendOutBean as an item model of view type 1. The bean itself is returned as the
 * data model, and its hash code is used as the id.
 */
package com.netease.yanxuan.common.talnolor.util.dialog.viewholder.items;

import androidx.annotation.NonNull;

import com.netease.talnolor.httptask.orderpay.CouponSendOutBean;

import common.adapter.ItemModel;

public class CouponSendOutViewHolderItem implements ItemModel<CouponSendOutBean> {

    public CouponSendOutBean couponSendOutBean;

    public CouponSendOutViewHolderItem(@NonNull CouponSendOutBean couponSendOutBean) {
        this.couponSendOutBean = couponSendOutBean;
    }

    @Override
    public CouponSendOutBean getDataModel() {
        return couponSendOutBean;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    public int getId() {
        return couponSendOutBean.hashCode();
    }
}
