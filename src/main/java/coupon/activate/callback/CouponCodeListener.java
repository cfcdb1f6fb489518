/*
 * Reports the raw activation result code, and 0 when the request itself fails.
 */
package coupon.activate.callback;

public interface CouponCodeListener {
    /**
     * 该接口错误返回时也会执行
     */
    void onCouponCodeReturned(int state);
}
