/*
 * Clears the last entered pay password on the presenter, then shows the raw error text as a short
 * toast.
 */
package app.pay.order.error;

import android.app.Activity;

import com.netease.yanxuan.module.pay.presenter.ordercommodity.OrderCommoditiesPresenter;

import app.util3.ToastUtil2;

public class PayPwdClearErrorHandler extends BaseOrderErrorHandler {

    public PayPwdClearErrorHandler(OrderCommoditiesPresenter orderPresenter) {
        super(orderPresenter);
    }

    @Override
    public void handleError(Activity activity, String errorMsg) {
        orderPresenter.clearLastInputPayPwd();
        ToastUtil2.showShort(errorMsg);
    }
}
