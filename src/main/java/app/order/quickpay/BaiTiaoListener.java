/*
 * Callbacks reporting whether a BaiTiao activation succeeded, failed or could not start.
 */
package app.order.quickpay;

/**
 * 白条监听回调
 */

public interface BaiTiaoListener {

    void onBaiTiaoActiveSuccess();

    void onBaiTiaoActiveFailed();

    void onBaiTiaoInitFailed();
}
