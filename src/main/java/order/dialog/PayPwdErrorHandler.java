/*
 * Clears the pay password the user last typed, then toasts the server message.
 */
package order.dialog;

import android.app.Activity;

import com.netease.yanxuan.module.pay.presenter.ordercommodity.OrderCommoditiesPresenter;

import app.util.ToastUtils;

/**
 * 支付密码
 */
public class PayPwdErrorHandler extends OrderErrorHandler {

    public PayPwdErrorHandler(OrderCommoditiesPresenter presenter) {
        super(presenter);
    }

    @Override
    public void handleError(Activity activity, String errorMsg) {
        // The stored password is cleared before the toast. The message is shown as given, even
        // when empty.
        presenter.clearLastInputPayPwd();
        ToastUtils.showText(errorMsg);
    }
}
