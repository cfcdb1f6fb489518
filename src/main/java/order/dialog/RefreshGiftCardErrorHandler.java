/*
 * Toasts the server message, or a fallback resource string when it is empty, and then refreshes
 * the order through the gift-card refresh with both flags false.
 */
package order.dialog;

import android.app.Activity;
import android.text.TextUtils;

import app.util.ToastUtils;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.pay.presenter.ordercommodity.OrderCommoditiesPresenter;

/**
 * 提示错误并按礼品卡参数重刷订单
 */
public class RefreshGiftCardErrorHandler extends OrderErrorHandler {

    public RefreshGiftCardErrorHandler(OrderCommoditiesPresenter presenter) {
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
        // The refresh runs after the toast on both branches.
        presenter.refreshOrderWithGiftCard(false, false);
    }
}
