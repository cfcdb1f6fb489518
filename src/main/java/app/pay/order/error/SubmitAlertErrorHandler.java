/*
 * Parses the error JSON for submit alert info and shows it in a dialog with continue and back
 * buttons. This handler is the listener for both buttons, so either tap returns to the cart.
 */
package app.pay.order.error;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import app.dialog.DialogHelper;
import app.ui.dialog2.DialogFactory;
import app.util3.JsonUtil;
import app.util3.ResourceUtil;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.OrderErrorMsgBean;
import com.netease.yanxuan.module.pay.presenter.ordercommodity.OrderCommoditiesPresenter;

/**
 * 只显示弹窗，弹窗消失后，回到购物车
 */
public class SubmitAlertErrorHandler extends BaseOrderErrorHandler implements DialogHelper.DialogClickListener {

    public SubmitAlertErrorHandler(OrderCommoditiesPresenter orderPresenter) {
        super(orderPresenter);
    }

    @Override
    public void handleError(Activity activity, String errorMsg) {
        // The base method is empty, so this call has no effect.
        super.handleError(activity, errorMsg);
        if (errorMsg != null){
            OrderErrorMsgBean orderErrorMsgBean = JsonUtil.parseObject(errorMsg, OrderErrorMsgBean.class);
            // Only a missing list is rejected; an empty list still opens the dialog.
            if (orderErrorMsgBean != null && orderErrorMsgBean.getSubmitAlertInfoList() != null){
                // An empty server title falls back to the default title string: title "" shows
                // submit_alert_info_title. One button is labelled yx_continue and the other back;
                // true and error type 7 are passed as they are.
                DialogFactory.showSubmitInfoAlertDialog(
                        activity,
                        TextUtils.isEmpty(orderErrorMsgBean.getTitle())?ResourceUtil.getString3(R.string.submit_alert_info_title):orderErrorMsgBean.getTitle(),
                        orderErrorMsgBean.getSubmitAlertInfoList(),
                        ResourceUtil.getString3(R.string.yx_continue),
                        this,
                        ResourceUtil.getString3(R.string.back),
                        this,
                        true,
                        7);
            }
        }
    }

    @Override
    public boolean onDialogClick(AlertDialog dialog, int which, int errorType) {
        // The button id is not checked, so continue and back both lead to the cart.
        orderPresenter.returnToShoppingCart();
        return true;
    }
}
