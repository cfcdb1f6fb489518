/*
 * Lists the SKUs from the error body in the SKU error dialog, titled with the new SKU-error
 * string. Any click returns to the cart.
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

public class SkuErrorHandler extends OrderErrorHandler implements DialogClickListener {

    public SkuErrorHandler(OrderCommoditiesPresenter presenter) {
        super(presenter);
    }

    @Override
    public void handleError(Activity orderCommoditiesActivity, String errorMessage) {
        if (null != errorMessage) {
            OrderErrorMsgBean msgBean = JsonUtil.parseObject(errorMessage, OrderErrorMsgBean.class);
            // Nothing is shown for a null message, a failed parse, or a null or empty list. The
            // dialog method and flag 4 are the same as in DeliverySupportHandler; only the title
            // differs.
            if (msgBean != null && !CollectionUtils.isEmpty(msgBean.getSkuList())) {
                DialogUtil.showBackSkuErrorDialog(orderCommoditiesActivity, ResourceUtil.getString(R.string.oca_sku_error_dialog_title_new), msgBean.getSkuList(), this, 4);
            }
        }
    }

    @Override
    public boolean onDialogClick(AlertDialog dialog, int which, int flag) {//返回到购物车
        presenter.returnToShoppingCart();
        return true;
    }

}
