/*
 * Shows the same submit-alert dialog as SubmitAlertConfirmHandler, built from the error body. Here
 * every click returns to the cart.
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

public class SubmitAlertHandler extends OrderErrorHandler implements DialogClickListener {

    public SubmitAlertHandler(OrderCommoditiesPresenter presenter) {
        super(presenter);
    }

    @Override
    public void handleError(Activity orderCommoditiesActivity, String errorMessage) {
        // The base handleError has an empty body, so this call has no effect.
        super.handleError(orderCommoditiesActivity, errorMessage);
        if (null != errorMessage) {
            OrderErrorMsgBean msgBean = JsonUtil.parseObject(errorMessage, OrderErrorMsgBean.class);
            // The arguments match SubmitAlertConfirmHandler except the boolean, which is true
            // here. An empty title falls back to the default string, and a null alert list shows
            // nothing.
            if (msgBean != null && null != msgBean.getSubmitAlertInfoList()) {
                DialogFactory.buildSubmitInfoAlertDialog(orderCommoditiesActivity, TextUtils.isEmpty(msgBean.getTitle()) ? ResourceUtil.getString(R.string.submit_alert_info_title) : msgBean.getTitle(), msgBean.getSubmitAlertInfoList(), ResourceUtil.getString(com.qiyukf.unicorn.R.string.yx_continue), this, ResourceUtil.getString(com.qiyukf.unicorn.R.string.back), this, true, 7);
            }
        }
    }

    @Override
    public boolean onDialogClick(AlertDialog dialog, int which, int flag) {//返回到购物车
        presenter.returnToShoppingCart();
        return true;
    }
}
