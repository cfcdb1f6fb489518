/*
 * Parses the error body with fastjson directly. When the body holds SKUs, it shows the reach-limit
 * dialog, whose click returns to the cart; otherwise it shows the generic order-failure toast.
 */
package order.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.ui.dialog2.DialogUtil;
import app.dialog2.DialogUtils.DialogClickListener;
import app.util.ToastUtils;
import app.util3.CollectionUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.OrderErrorMsgBean;
import com.netease.yanxuan.module.pay.presenter.ordercommodity.OrderCommoditiesPresenter;

public class JsonSkuListHandler extends OrderErrorHandler implements DialogClickListener {

    public JsonSkuListHandler(OrderCommoditiesPresenter presenter) {
        super(presenter);
    }

    @Override
    public void handleError(Activity orderCommoditiesActivity, String errorMessage) {
        OrderErrorMsgBean msgBean = null;
        // Malformed text throws JSONException, which is caught and treated as having no body, so
        // the toast branch runs instead of a crash.
        try {
            msgBean = JSON.parseObject(errorMessage, OrderErrorMsgBean.class);
        } catch (JSONException e) {
            msgBean = null;
        }
        // Unlike the handlers that use JsonUtil, a null or empty SKU list here still gives the
        // user feedback, through the toast.
        if (msgBean != null && !CollectionUtils.isEmpty(msgBean.getSkuList())) {
            DialogUtil.showReachLimitDialog(orderCommoditiesActivity, msgBean.getSkuList(), this, 8);
        } else {
            ToastUtils.showToast(R.string.scf_init_order_false);
        }
    }

    @Override
    public boolean onDialogClick(AlertDialog dialog, int which, int flag) {//返回到购物车
        presenter.returnToShoppingCart();
        return true;
    }
}
