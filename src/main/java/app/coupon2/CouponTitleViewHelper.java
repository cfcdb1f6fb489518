/*
 * Static hooks that take a CommonCouponTitleView.CouponTitleListener: isExpanded always returns
 * false, and bindView, onViewAttached and onViewDetached do nothing with their arguments.
 */
package app.coupon2;

import android.view.View;

import com.netease.yanxuan.module.coupon.view.CommonCouponTitleView;

public final class CouponTitleViewHelper {

    public static boolean isExpanded(CommonCouponTitleView.CouponTitleListener listener) {
        return false;
    }

    public static void bindView(CommonCouponTitleView.CouponTitleListener listener, View rootView) {
    }

    public static void onViewAttached(CommonCouponTitleView.CouponTitleListener listener) {
    }

    public static void onViewDetached(CommonCouponTitleView.CouponTitleListener listener) {
    }
}
