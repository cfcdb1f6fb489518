/*
 * Shows a gift error dialog listing the SKUs from the error body. On a click it either resubmits
 * the order or returns to the cart.
 */
package order.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.ui.dialog2.DialogUtil;
import app.dialog2.DialogUtils.DialogClickListener;
import app.util.JsonUtil;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.OrderErrorMsgBean;
import com.netease.yanxuan.module.pay.presenter.ordercommodity.OrderCommoditiesPresenter;

public class SkuDialogHandler extends OrderErrorHandler implements DialogClickListener {

    public SkuDialogHandler(OrderCommoditiesPresenter presenter) {
        super(presenter);
    }

    @Override
    public void handleError(Activity orderCommoditiesActivity, String errorMessage) {
        if (null != errorMessage) {
            OrderErrorMsgBean msgBean = JsonUtil.parseObject(errorMessage, OrderErrorMsgBean.class);
            // Only a null list is skipped, so an empty list still opens the dialog;
            // SkuErrorHandler also checks for an empty list. The flag is 5.
            if (msgBean != null && null != msgBean.getSkuList()) {
                DialogUtil.showGiftErrorDialog(orderCommoditiesActivity, msgBean.getSkuList(), this, this, 5);
            }
        }
    }

    @Override
    public boolean onDialogClick(AlertDialog dialog, int which, int flag) {
        // The confirm button resubmits through submitOrder(true, 0); every other button goes to
        // the cart.
        if (which == R.id.confirm_btn) {//提交订单
            presenter.submitOrder(true, 0);
        } else { // 返回到购物车
            presenter.returnToShoppingCart();
        }
        return true;
    }
}
