/*
 * Hooks for the common coupon title view that have no effect: canShow always returns false, and
 * the show, hide and bind methods do nothing with the listener or view they receive.
 */
package app.coupon.titleview;

import android.view.View;

import com.netease.yanxuan.module.coupon.view.CommonCouponTitleView;

public final class CommonCouponTitleHelper {

    public static boolean canShow(CommonCouponTitleView.CouponActionListener couponActionListener) {
        return false;
    }

    public static void onShow(CommonCouponTitleView.CouponActionListener couponActionListener) {
    }

    public static void onHide(CommonCouponTitleView.CouponActionListener couponActionListener) {
    }

    public static void bindView(CommonCouponTitleView.CouponActionListener couponActionListener, View v) {
    }
}
