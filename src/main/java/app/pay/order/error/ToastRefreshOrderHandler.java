/*
 * Toasts the error text, or a generic init-failure string when it is empty, then reloads the order
 * with order id 0, keeping the current address, refresh flag and delivery selection.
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
public class ToastRefreshOrderHandler extends BaseOrderErrorHandler {
    public ToastRefreshOrderHandler(OrderCommoditiesPresenter orderPresenter) {
        super(orderPresenter);
    }

    @Override
    public void handleError(Activity activity, String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtil2.showShort(errorMsg);
        } else {
            ToastUtil2.showShort(R.string.scf_init_order_false);
        }
        // Passes 0 where the other refresh handlers pass the current order id.
        orderPresenter.refreshOrder(0,orderPresenter.getAddressId(), orderPresenter.orderModelUtil.isRefreshFlag(), orderPresenter.getReloadDeliverySelectInfo());
    }
}
