/*
 * Toasts the error text, or a generic init-failure string when it is empty, then reloads the order
 * with the presenter's current order id, address, refresh flag and delivery selection.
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
public class ToastRefreshOrderCouponHandler extends BaseOrderErrorHandler {
    public ToastRefreshOrderCouponHandler(OrderCommoditiesPresenter orderPresenter) {
        super(orderPresenter);
    }

    @Override
    public void handleError(Activity activity, String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtil2.showShort(errorMsg);
        } else {
            ToastUtil2.showShort(R.string.scf_init_order_false);
        }
        // Runs after the toast whether or not the message was empty.
        orderPresenter.refreshOrder(orderPresenter.orderModelUtil.getOrderId(),orderPresenter.getAddressId(), orderPresenter.orderModelUtil.isRefreshFlag(), orderPresenter.getReloadDeliverySelectInfo());
    }
}
