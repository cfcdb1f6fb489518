/*
 * Shows a submit-alert dialog listing the alert entries from the error body. The user can
 * continue, which resubmits the order, or go back to the cart.
 */
package order.dialog;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import app.dialog.DialogFactory;
import app.dialog2.DialogUtils.DialogClickListener;
import app.util.JsonUtil;
import app.util.ResourceUtil;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.OrderErrorMsgBean;
import com.netease.yanxuan.module.pay.presenter.ordercommodity.OrderCommoditiesPresenter;

public class SubmitAlertConfirmHandler extends OrderErrorHandler implements DialogClickListener {

    public SubmitAlertConfirmHandler(OrderCommoditiesPresenter presenter) {
        super(presenter);
    }

    @Override
    public void handleError(Activity orderCommoditiesActivity, String errorMessage) {
        if (null != errorMessage) {
            OrderErrorMsgBean msgBean = JsonUtil.parseObject(errorMessage, OrderErrorMsgBean.class);
            // The server's title is used when it is not empty; otherwise the default submit-alert
            // title is used. Both the continue and the back label go to this listener. The boolean
            // is false here, while SubmitAlertHandler passes true in an otherwise identical call
            // with flag 7.
            if (msgBean != null && null != msgBean.getSubmitAlertInfoList()) {
                DialogFactory.buildSubmitInfoAlertDialog(orderCommoditiesActivity, TextUtils.isEmpty(msgBean.getTitle()) ? ResourceUtil.getString(R.string.submit_alert_info_title) : msgBean.getTitle(), msgBean.getSubmitAlertInfoList(), ResourceUtil.getString(com.qiyukf.unicorn.R.string.yx_continue), this, ResourceUtil.getString(com.qiyukf.unicorn.R.string.back), this, false, 7);
            }
        }
    }

    @Override
    public boolean onDialogClick(AlertDialog dialog, int which, int flag) {
        // The confirm button id resubmits through submitOrder(true, 0); any other id returns to
        // the cart.
        if (which == R.id.confirm_btn) {//提交订单
            presenter.submitOrder(true, 0);
        } else { // 返回到购物车

            presenter.returnToShoppingCart();
        }
        return true;
    }

}
