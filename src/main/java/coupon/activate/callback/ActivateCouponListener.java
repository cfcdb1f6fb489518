package coupon.activate.callback;

import com.netease.talnolor.httptask.coupon.ActiveCouponResultModel;

public interface ActivateCouponListener {
    /**
     * 激活优惠券出错
     *
     * @param result 激活优惠券的状态码
     */
    void onActiveFailed(int result);

    /**
     * Asks for the same activation to be sent again. The controller calls it after verification
     * succeeds.
     */
    void onActiveRedo();

    /**
     * 激活优惠券成功
     *
     * @param data 优惠券激活的结果数据
     */
    void onActiveSuccess(ActiveCouponResultModel data);
}
