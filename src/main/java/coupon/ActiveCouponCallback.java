/*
 * Receives coupon activation outcomes: success with a result model, failure with a code, or a
 * request to retry.
 */
package coupon;

import com.netease.talnolor.httptask.coupon.ActiveCouponResultModel;

/**
 * Callback for coupon activation outcomes.
 */
public interface ActiveCouponCallback {
    void onActiveSuccess(ActiveCouponResultModel result);

    void onActiveFailed(int code);

    void onActiveRedo();
}
