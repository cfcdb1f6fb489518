/*
 * Shows the network-unavailable toast from resources. It ignores the activity and the message and
 * never calls the presenter.
 */
package order.dialog;

import android.app.Activity;

import com.netease.yanxuan.module.pay.presenter.ordercommodity.OrderCommoditiesPresenter;
import com.qiyukf.unicorn.R;

import app.util.ToastUtils;

/**
 * 网络不可用
 */
public class NetworkUnavailableHandler extends OrderErrorHandler {

    public NetworkUnavailableHandler(OrderCommoditiesPresenter presenter) {
        super(presenter);
    }

    @Override
    public void handleError(Activity activity, String errorMsg) {
        ToastUtils.showRes(R.string.network_unavailable);
    }
}
