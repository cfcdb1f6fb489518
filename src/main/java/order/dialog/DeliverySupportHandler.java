/*
 * Lists the SKUs from the JSON error body in a dialog whose title comes from the
 * delivery-not-supported string resource. Any click returns to the cart.
 */
package order.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.ui.dialog2.DialogUtil;
import app.dialog2.DialogUtils.DialogClickListener;
import app.util.JsonUtil;
import app.util.ResourceUtil;
import app.util3.CollectionUtils;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.OrderErrorMsgBean;
import com.netease.yanxuan.module.pay.presenter.ordercommodity.OrderCommoditiesPresenter;

public class DeliverySupportHandler extends OrderErrorHandler implements DialogClickListener {

    public DeliverySupportHandler(OrderCommoditiesPresenter presenter) {
        super(presenter);
    }

    @Override
    public void handleError(Activity orderCommoditiesActivity, String errorMessage) {
        if (null != errorMessage) {
            OrderErrorMsgBean msgBean = JsonUtil.parseObject(errorMessage, OrderErrorMsgBean.class);
            // An empty SKU list is treated like a missing one, so no dialog is shown.
            // SkuErrorHandler calls the same dialog method with flag 4 and only a different title.
            if (msgBean != null && !CollectionUtils.isEmpty(msgBean.getSkuList())) {
                DialogUtil.showBackSkuErrorDialog(orderCommoditiesActivity, ResourceUtil.getString(R.string.oca_delivery_not_support_dialog_title), msgBean.getSkuList(), this, 4);
            }
        }
    }

    /**
     * which is not checked, so every button leads back to the cart.
     */
    @Override
    public boolean onDialogClick(AlertDialog dialog, int which, int flag) {//返回到购物车
        presenter.returnToShoppingCart();
        return true;
    }
}
