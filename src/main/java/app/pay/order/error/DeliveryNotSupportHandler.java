/*
 * When the error JSON lists SKUs, shows them in a dialog titled with the delivery-not-supported
 * string. Any click that reaches this listener sends the user back to the shopping cart.
 */
package app.pay.order.error;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.dialog.DialogHelper;
import app.ui.dialog2.DialogUtil;
import app.util3.JsonUtil;
import app.util3.ResourceUtil;
import util.collection.CollectionUtils2;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.OrderErrorMsgBean;
import com.netease.yanxuan.module.pay.presenter.ordercommodity.OrderCommoditiesPresenter;

/**
 * 配送方式不支持的处理
 */
public class DeliveryNotSupportHandler extends BaseOrderErrorHandler implements DialogHelper.DialogClickListener {

    public DeliveryNotSupportHandler(OrderCommoditiesPresenter orderPresenter) {
        super(orderPresenter);
    }

    @Override
    public void handleError(Activity activity, String errorMsg) {
        if (errorMsg != null) {
            OrderErrorMsgBean orderErrorMsgBean = JsonUtil.parseObject(errorMsg, OrderErrorMsgBean.class);
            // Both a missing and an empty SKU list are rejected, so no dialog appears for either.
            if (orderErrorMsgBean != null && !CollectionUtils2.isCollectionEmpty(orderErrorMsgBean.getSkuList())) {
                // This handler is the only listener passed, and 4 is the error type.
                DialogUtil.showBackSkuErrorDialog(activity,
                        ResourceUtil.getString3(R.string.oca_delivery_not_support_dialog_title),
                        orderErrorMsgBean.getSkuList(),
                        this, 4);
            }
        }
    }

    @Override
    public boolean onDialogClick(AlertDialog dialog, int which, int errorType) {
        // The button id is not checked; every click routed here returns to the cart.
        orderPresenter.returnToShoppingCart();
        return true;
    }
}
