/*
 * Parses the error text as JSON. When the result carries content, it shows a titled dialog with
 * one button, and a tap on that button asks the presenter to reload the order.
 */
package app.pay.order.error;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import app.dialog.DialogHelper;
import app.ui.dialog.builder.MessageAlertBuilder;
import app.ui.dialog2.DialogUtil;
import app.util3.JsonUtil;
import app.util3.ResourceUtil;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.OrderErrorMsgBean;
import com.netease.yanxuan.module.pay.presenter.ordercommodity.OrderCommoditiesPresenter;

/**
 * 显示弹窗，点击后刷新订单
 */
public class ContentDialogRefreshHandler extends BaseOrderErrorHandler {
    public ContentDialogRefreshHandler(OrderCommoditiesPresenter orderPresenter) {
        super(orderPresenter);
    }

    @Override
    public void handleError(Activity activity, String errorMsg) {
        // A null or empty message returns at once, so no dialog appears and the order is not
        // refreshed.
        if (!TextUtils.isEmpty(errorMsg)) {
            OrderErrorMsgBean orderErrorMsgBean = JsonUtil.parseObject(errorMsg, OrderErrorMsgBean.class);
            // A bean without content also shows nothing, so a refresh can only come from the
            // dialog button.
            if (orderErrorMsgBean != null && !TextUtils.isEmpty(orderErrorMsgBean.getContent())){
                MessageAlertBuilder builder = DialogUtil.newTitledBuilder(activity);
                builder.setMessageText(orderErrorMsgBean.getContent());
                builder.setSingleButton(true);
                // Outside touches and back presses cannot close the dialog, so the button listener
                // is the only way out of it.
                builder.setCancelTextStringAlias(ResourceUtil.getString3(R.string.i_know))
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setCancelListener(new DialogHelper.DialogClickListener() {
                            @Override
                            public boolean onDialogClick(AlertDialog dialog, int which, int errorType) {
                                // The order id, address id, refresh flag and delivery selection
                                // are read from the presenter when the button is tapped, not when
                                // the dialog is built.
                                orderPresenter.refreshOrder(orderPresenter.orderModelUtil.getOrderId(), orderPresenter.getAddressId(), orderPresenter.orderModelUtil.isRefreshFlag(), orderPresenter.getReloadDeliverySelectInfo());
                                return true;
                            }
                        })
                        .show();
            }
        }
    }
}
