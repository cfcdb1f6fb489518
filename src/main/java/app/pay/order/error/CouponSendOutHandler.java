/*
 * Shows the coupon list parsed from the error JSON in a dialog and routes its buttons. The confirm
 * button resubmits the order; any other button sends the user back to the shopping cart.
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

public class CouponSendOutHandler extends BaseOrderErrorHandler implements DialogHelper.DialogClickListener{

    public CouponSendOutHandler(OrderCommoditiesPresenter orderPresenter) {
        super(orderPresenter);
    }

    /**
     * 处理优惠券发放相关的错误
     */
    @Override
    public void handleError(Activity activity, String errorMsg){
        if (errorMsg != null){
            OrderErrorMsgBean orderErrorMsgBean = JsonUtil.parseObject(errorMsg, OrderErrorMsgBean.class);
            // Only a missing coupon list is rejected; an empty but non-null list still opens the
            // dialog.
            if (orderErrorMsgBean != null && orderErrorMsgBean.getCouponSendOutList() != null){
                // This handler is passed as both listeners, so onDialogClick must tell the buttons
                // apart by view id; 6 is passed as the error type.
                DialogUtil.showCouponDialog(activity, orderErrorMsgBean.getCouponSendOutList(), this, this, 6);
            }
        }
    }

    @Override
    public boolean onDialogClick(AlertDialog dialog, int which, int errorType) {
        if (which == R.id.confirm_btn) {
            orderPresenter.submitOrder(true, 0);
        } else {
            // Any id other than confirm_btn, including the cancel button, leads to the cart.
            orderPresenter.returnToShoppingCart();
        }
        return true;
    }
}
