/*
 * Toasts the error text, or a generic init-failure string when it is empty, then asks the
 * presenter to refresh the order through its spmc-error path.
 */
package app.pay.order.error;

import android.app.Activity;
import android.text.TextUtils;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.pay.presenter.ordercommodity.OrderCommoditiesPresenter;

import app.util3.ToastUtil2;

/**
 * 提示错误并按spmc错误刷新订单
 */
public class SpmcErrorRefreshHandler extends BaseOrderErrorHandler {
    public SpmcErrorRefreshHandler(OrderCommoditiesPresenter orderPresenter) {
        super(orderPresenter);
    }

    @Override
    public void handleError(Activity activity, String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtil2.showShort(errorMsg);
        } else {
            ToastUtil2.showShort(R.string.scf_init_order_false);
        }
        // Uses the current order id and false, and runs after the toast in either case.
        orderPresenter.refreshOrderBySpmcError(orderPresenter.orderModelUtil.getOrderId(), false);
    }
}
