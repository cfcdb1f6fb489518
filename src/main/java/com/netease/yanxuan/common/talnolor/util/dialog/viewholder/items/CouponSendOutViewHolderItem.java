package com.netease.yanxuan.common.talnolor.util.dialog.viewholder.items;

import androidx.annotation.NonNull;

import com.netease.yanxuan.httptask.orderpay.CouponSendOutBean;

import shared.core.recycler.adapter.AdapterItem;

public class CouponSendOutViewHolderItem implements AdapterItem<CouponSendOutBean> {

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
