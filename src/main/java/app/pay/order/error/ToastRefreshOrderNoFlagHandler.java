/*
 * Toasts the error text, or a generic init-failure string when it is empty, then reloads the
 * current order with the refresh flag forced to false.
 */
package app.pay.order.error;

import android.app.Activity;
import android.text.TextUtils;

import app.util3.ToastUtil2;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.pay.presenter.ordercommodity.OrderCommoditiesPresenter;

/**
 * 提示并刷新订单
 */
public class ToastRefreshOrderNoFlagHandler extends BaseOrderErrorHandler {
    public ToastRefreshOrderNoFlagHandler(OrderCommoditiesPresenter orderPresenter) {
        super(orderPresenter);
    }

    @Override
    public void handleError(Activity activity, String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtil2.showShort(errorMsg);
        } else {
            ToastUtil2.showShort(R.string.scf_init_order_false);
        }
        // Passes false where the other refresh handlers pass orderModelUtil.isRefreshFlag().
        orderPresenter.refreshOrder(orderPresenter.orderModelUtil.getOrderId(),orderPresenter.getAddressId(), false, orderPresenter.getReloadDeliverySelectInfo());
    }
}
