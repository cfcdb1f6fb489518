/*
 * Shows the SKUs from the error JSON in the gift error dialog. The confirm button resubmits the
 * order, and any other button goes back to the cart.
 */
package app.pay.order.error;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.dialog.DialogHelper;
import app.ui.dialog2.DialogUtil;
import app.util3.JsonUtil;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.OrderErrorMsgBean;
import com.netease.yanxuan.module.pay.presenter.ordercommodity.OrderCommoditiesPresenter;

public class SkuConfirmDialogHandler extends BaseOrderErrorHandler implements DialogHelper.DialogClickListener {

    public SkuConfirmDialogHandler(OrderCommoditiesPresenter orderPresenter) {
        super(orderPresenter);
    }

    @Override
    public void handleError(Activity activity, String errorMsg) {
        if (errorMsg != null) {
            OrderErrorMsgBean orderErrorMsgBean = JsonUtil.parseObject(errorMsg, OrderErrorMsgBean.class);
            // A non-null but empty SKU list still opens the dialog.
            if (orderErrorMsgBean != null && orderErrorMsgBean.getSkuList() != null) {
                // This handler is passed as both listeners, and 5 is the error type; the buttons
                // are told apart by view id.
                DialogUtil.showGiftErrorDialog(activity, orderErrorMsgBean.getSkuList(), this, this, 5);
            }
        }
    }

    @Override
    public boolean onDialogClick(AlertDialog dialog, int which, int errorType) {
        if (which == R.id.confirm_btn) {
            orderPresenter.submitOrder(true, 0);
        } else {
            // Any id other than confirm_btn leads to the cart.
            orderPresenter.returnToShoppingCart();
        }
        return true;
    }
}
