/*
 * Shows a message dialog that cannot be dismissed, using the content from the error body. Closing
 * it with its only button refreshes the order.
 */
package order.dialog;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import app.dialog.DialogUtil;
import app.dialog3.MessageAlertBuilder;
import app.util.JsonUtil;
import app.util.ResourceUtil;

import com.netease.talnolor.httptask.orderpay.OrderErrorMsgBean;
import com.netease.yanxuan.module.pay.presenter.ordercommodity.OrderCommoditiesPresenter;
import com.qiyukf.unicorn.R;

public class RefreshOrderErrorHandler extends OrderErrorHandler {

    public RefreshOrderErrorHandler(OrderCommoditiesPresenter presenter) {
        super(presenter);
    }

    @Override
    public void handleError(Activity orderCommoditiesActivity, String errorMessage) {
        // A null or empty message, a body that does not parse, or empty content all end without a
        // dialog or a refresh.
        if (!TextUtils.isEmpty(errorMessage)) {
            OrderErrorMsgBean msgBean = JsonUtil.parseObject(errorMessage, OrderErrorMsgBean.class);
            if (msgBean == null || TextUtils.isEmpty(msgBean.getContent())) {
                return;
            }
            ((MessageAlertBuilder) DialogUtil.createCenteredTitleBuilder(orderCommoditiesActivity)
                    .setMessage(msgBean.getContent())
                    .setHideConfirm(true))
                    .withCancelText(ResourceUtil.getString(R.string.i_know))
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .withCancelListener(this::onRefreshOrderConfirm)
                    .buildAndShow();
        }
    }

    /**
     * Set as the cancel listener. Cancel is the only button because confirm is hidden, and the
     * dialog cannot be closed by back or by touching outside it. It always calls refreshOrder.
     */
    private boolean onRefreshOrderConfirm(AlertDialog alertDialog, int btnId, int extra) {
        presenter.refreshOrder();
        return true;
    }
}
