/*
 * Handles a coupon-related order error by showing the server message as a toast, or the generic
 * order-failure string when the message is empty, and then refreshing the order.
 */
package order.dialog;

import android.app.Activity;
import android.text.TextUtils;

import app.util.ToastUtils;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.pay.presenter.ordercommodity.OrderCommoditiesPresenter;

public class CouponRefreshErrorHandler extends OrderErrorHandler {

    public CouponRefreshErrorHandler(OrderCommoditiesPresenter presenter) {
        super(presenter);
    }

    @Override
    public void handleError(Activity orderCommoditiesActivity, String errorMessage) {
        if (!TextUtils.isEmpty(errorMessage)) {
            ToastUtils.showToastMessage(errorMessage);
        } else {
            ToastUtils.showToast(R.string.scf_init_order_false);
        }
        // Runs after either toast branch, so the order is always refreshed with 0L.
        presenter.refreshOrderWithCoupon(0L);
    }
}
