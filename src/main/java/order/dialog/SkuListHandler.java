/*
 * Shows the sale-service error dialog for the SKUs in the error body. Its clicks make no presenter
 * call, so the user stays on the order screen.
 */
package order.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.ui.dialog2.DialogUtil;
import app.dialog2.DialogUtils.DialogClickListener;
import app.util.JsonUtil;
import app.util3.CollectionUtils;

import com.netease.talnolor.httptask.orderpay.OrderErrorMsgBean;
import com.netease.yanxuan.module.pay.presenter.ordercommodity.OrderCommoditiesPresenter;

public class SkuListHandler extends OrderErrorHandler implements DialogClickListener {

    public SkuListHandler(OrderCommoditiesPresenter presenter) {
        super(presenter);
    }

    @Override
    public void handleError(Activity orderCommoditiesActivity, String errorMessage) {
        // The base handleError has an empty body, so this call has no effect.
        super.handleError(orderCommoditiesActivity, errorMessage);
        if (null != errorMessage) {
            OrderErrorMsgBean msgBean = JsonUtil.parseObject(errorMessage, OrderErrorMsgBean.class);
            // The flag is 9, and nothing is shown for a null or empty list.
            if (msgBean != null && !CollectionUtils.isEmpty(msgBean.getSkuList())) {
                DialogUtil.showSaleServiceErrorDialog(orderCommoditiesActivity, msgBean.getSkuList(), this, 9);
            }
        }
    }

    @Override
    public boolean onDialogClick(AlertDialog dialog, int which, int flag) {
        return true;
    }
}
