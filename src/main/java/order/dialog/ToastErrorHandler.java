/*
 * Shows the server's error message as a toast, or the generic order-failure string when the
 * message is null or empty. It makes no presenter call, so the user stays on the order screen.
 */
package order.dialog;

import android.app.Activity;
import android.text.TextUtils;

import app.util.ToastUtils;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.pay.presenter.ordercommodity.OrderCommoditiesPresenter;

public class ToastErrorHandler extends OrderErrorHandler {

    public ToastErrorHandler(OrderCommoditiesPresenter presenter) {
        super(presenter);
    }

    @Override
    public void handleError(Activity orderCommoditiesActivity, String errorMessage) {
        if (!TextUtils.isEmpty(errorMessage)) {
            ToastUtils.showToastMessage(errorMessage);
        } else {
            ToastUtils.showToast(R.string.scf_init_order_false);
        }
    }
}
