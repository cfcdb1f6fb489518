/*
 * Only toasts the error: the given text when present, otherwise a generic init-failure string. The
 * order itself is not touched.
 */
package app.pay.order.error;

import android.app.Activity;
import android.text.TextUtils;

import app.util3.ToastUtil2;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.pay.presenter.ordercommodity.OrderCommoditiesPresenter;

/**
 * 只toast错误信息
 */
public class ToastOnlyErrorHandler extends BaseOrderErrorHandler {

    public ToastOnlyErrorHandler(OrderCommoditiesPresenter orderPresenter) {
        super(orderPresenter);
    }

    @Override
    public void handleError(Activity activity, String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtil2.showShort(errorMsg);
        } else {
            ToastUtil2.showShort(R.string.scf_init_order_false);
        }
    }
}
