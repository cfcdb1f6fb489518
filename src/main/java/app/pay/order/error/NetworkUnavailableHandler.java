/*
 * Shows a short network-unavailable toast, whatever the error text; the order itself is left
 * unchanged.
 */
package app.pay.order.error;

import android.app.Activity;

import app.util3.ToastUtil2;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.pay.presenter.ordercommodity.OrderCommoditiesPresenter;

/**
 * 网络原因导致无法提交
 */
public class NetworkUnavailableHandler extends BaseOrderErrorHandler {
    public NetworkUnavailableHandler(OrderCommoditiesPresenter orderPresenter) {
        super(orderPresenter);
    }

    @Override
    public void handleError(Activity activity, String errorMsg) {
        ToastUtil2.showShort(R.string.network_unavailable);
    }
}
