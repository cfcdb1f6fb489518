package coupon;

/**
 * Callback that receives the coupon activation result code.
 */
public interface CouponCodeCallback {
    /**
     * Called on every coupon reply, success or not, and with 0 on HTTP errors.
     */
    void onCouponCodeReturned(int code);
}
