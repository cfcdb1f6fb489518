/*
 * Toasts the server message, or a fallback resource string when the message is empty, and then
 * refreshes the order through the open-Spmc error path.
 */
package order.dialog;

import android.app.Activity;
import android.text.TextUtils;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.pay.presenter.ordercommodity.OrderCommoditiesPresenter;

import app.util.ToastUtils;

/**
 * 开通 Spmc 出错时提示并重刷订单
 */
public class OpenSpmcErrorHandler extends OrderErrorHandler {

    public OpenSpmcErrorHandler(OrderCommoditiesPresenter presenter) {
        super(presenter);
    }

    @Override
    public void handleError(Activity activity, String errorMsg) {
        // A null or empty message falls back to the resource string.
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils.showText(errorMsg);
        } else {
            ToastUtils.showRes(R.string.scf_init_order_false);
        }

        // The refresh runs on both branches, after the toast.
        presenter.refreshOrderWithOpenSpmcError();
    }
}
