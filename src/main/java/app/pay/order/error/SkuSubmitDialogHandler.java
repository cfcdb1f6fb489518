/*
 * Shows the SKUs from the error JSON in the pre-sell error dialog. The confirm button resubmits
 * the order, provided an error bean was stored; any other button goes back to the cart.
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

/**
 * 只显示弹窗，弹窗消失后，点击确定，依然提交订单
 */
public class SkuSubmitDialogHandler extends BaseOrderErrorHandler implements DialogHelper.DialogClickListener {
    public SkuSubmitDialogHandler(OrderCommoditiesPresenter orderPresenter) {
        super(orderPresenter);
    }

    /**
     * Set only when a dialog is shown, and never cleared, so it can hold a bean from an earlier
     * call.
     */
    public OrderErrorMsgBean errorBean;

    @Override
    public void handleError(Activity activity, String errorMsg) {
        if (errorMsg != null){
            OrderErrorMsgBean orderErrorMsgBean = JsonUtil.parseObject(errorMsg, OrderErrorMsgBean.class);
            if (orderErrorMsgBean != null && orderErrorMsgBean.getSkuList() != null){
                // Stored before the dialog is shown, so the confirm click can see it.
                errorBean = orderErrorMsgBean;
                // This handler is passed as both listeners, with error type 3.
                DialogUtil.showPreSellErrorDialog(activity, orderErrorMsgBean.getSkuList(), this, this, 3);
            }
        }
    }

    @Override
    public boolean onDialogClick(AlertDialog dialog, int which, int errorType) {
        if (which == R.id.confirm_btn) {
            // Without a stored bean, confirm does nothing.
            if (errorBean != null) {
                orderPresenter.submitOrder(true, 0);
            }
        } else {
            orderPresenter.returnToShoppingCart();
        }
        return true;
    }
}
