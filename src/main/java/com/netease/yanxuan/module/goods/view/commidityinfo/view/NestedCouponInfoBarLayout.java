/*
 * Extends the coupon bar so that, once the parent has bound the coupon data, the fetch-coupon
 * button is recoloured: a black tint with gold text when isPro is true, otherwise a yellow tint
 * with white text. The button is looked up when inflation finishes, so bindCoupons relies on
 * onFinishInflate having run first.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.model.DataModel;

/**
 * 领券条，按 Pro 样式为领券按钮着色
 */
public final class NestedCouponInfoBarLayout extends CouponInfoBarLayout {

    public NestedCouponInfoBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView fetchCouponButton;

    @Override
    public void bindCoupons(DataModel model, boolean isPro) {
        super.bindCoupons(model, isPro);
        fetchCouponButton.setBackgroundTintList(
                ColorStateList.valueOf(
                        ContextCompat.getColor(getContext(), isPro ? R.color.yx_pro_black : R.color.yellow)
                )
        );
        fetchCouponButton.setTextColor(ContextCompat.getColor(getContext(), isPro ? R.color.yx_pro_gold : R.color.white));
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Assumes the inflated layout holds a fetch_coupon_button that is a TextView; without it
        // the field stays null.
        View findViewById = findViewById(R.id.fetch_coupon_button);
        fetchCouponButton = (TextView) findViewById;
    }
}
