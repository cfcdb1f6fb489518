/*
 * Callback reporting a coupon activation's outcome: its result model on success, or an error code.
 */
package com.netease.yanxuan.module.activitydlg.getcoupon;

import com.netease.talnolor.httptask.coupon.ActiveCouponResultModel;

public interface ActiveCouponListener {
    void onActiveSuccess(ActiveCouponResultModel resultModel);

    void onActiveFailed(int errCode);
}
