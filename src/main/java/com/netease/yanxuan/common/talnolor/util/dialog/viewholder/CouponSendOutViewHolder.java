/*
 * Binds one row of issued coupons. refresh always sets the coupon name, and it shows a formatted
 * promotion-type tag only when the bean carries a type. inflate must run first, since refresh
 * writes to the two views it looks up.
 */
package com.netease.yanxuan.common.talnolor.util.dialog.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.CouponSendOutBean;

import app.util.ResourceUtil;

/**
 * 发放的优惠券 Holder
 */
@ViewHolderParams(params = CouponSendOutViewHolder.Params.class)
public class CouponSendOutViewHolder extends TRecycleViewHolder<CouponSendOutBean> {

    private TextView tvCouponName;
    private TextView tvCouponFlag;

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_coupon_send_out;
        }
    }

    @Override
    public void inflate() {
        tvCouponName = (TextView) (view.findViewById(R.id.tv_coupon_send_out_name));
        tvCouponFlag = (TextView) view.findViewById(R.id.tv_coupon_send_out_flag);
    }

    @Override
    public void refresh(ItemModel<CouponSendOutBean> model) {
        final CouponSendOutBean couponSendOutBean = model.getDataModel();
        // A null bean returns before any view changes, so the row keeps whatever it showed last.
        if (couponSendOutBean == null) {
            return;
        }
        // Visibility is set in both branches, so a reused row whose coupon has no promotionType
        // hides the tag instead of showing the previous coupon's text. The type is inserted into
        // the coupon_send_out_tag format string.
        if (!TextUtils.isEmpty(couponSendOutBean.promotionType)) {
            tvCouponFlag.setVisibility(View.VISIBLE);
            tvCouponFlag.setText(ResourceUtil.getFormattedString(R.string.coupon_send_out_tag, couponSendOutBean.promotionType));
        } else {
            tvCouponFlag.setVisibility(View.GONE);
        }
        tvCouponName.setText(couponSendOutBean.couponName);
    }


    public CouponSendOutViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }


}
