/*
 * Reports the result of a coupon activation: the result model on success, an error code on
 * failure.
 */
package activitydialog.activecoupon;

import com.netease.talnolor.httptask.coupon.ActiveCouponResultModel;

/**
 * 优惠券激活监听器
 */

public interface ActiveCouponListener {

    void onActiveSuccess(ActiveCouponResultModel couponResultModel);

    void onActiveFailed(int errorCode);
}
