/*
 * Parses the error JSON with fastjson. When it finds SKUs, it shows the reach-limit dialog, and a
 * click there returns to the cart; otherwise, including on malformed JSON, only a generic
 * init-failure toast appears.
 */
package app.pay.order.error;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import app.dialog.DialogHelper;
import app.ui.dialog2.DialogUtil;
import app.util3.ToastUtil2;
import util.collection.CollectionUtils2;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.OrderErrorMsgBean;
import com.netease.yanxuan.module.pay.presenter.ordercommodity.OrderCommoditiesPresenter;

/**
 * 展示skuList弹窗，点击后回到购物车；没有skuList时只提示
 */
public class SkuListParseErrorHandler extends BaseOrderErrorHandler implements DialogHelper.DialogClickListener {

    public SkuListParseErrorHandler(OrderCommoditiesPresenter orderPresenter) {
        super(orderPresenter);
    }

    @Override
    public void handleError(Activity activity, String errorMsg) {
        OrderErrorMsgBean orderErrorMsgBean = null;
        try {
            // Only JSONException is caught here; other exceptions propagate to the caller.
            orderErrorMsgBean = JSON.parseObject(errorMsg, OrderErrorMsgBean.class);
        } catch (JSONException e) {
            orderErrorMsgBean = null;
        }
        // A missing or empty SKU list falls through to the toast.
        if (orderErrorMsgBean != null && !CollectionUtils2.isCollectionEmpty(orderErrorMsgBean.getSkuList())) {
            // This handler is the only listener, and 8 is the error type.
            DialogUtil.showReachLimitDialog(activity, orderErrorMsgBean.getSkuList(), this, 8);
        } else {
            ToastUtil2.showShort(R.string.scf_init_order_false);
        }
    }

    @Override
    public boolean onDialogClick(AlertDialog dialog, int which, int errorType) {
        orderPresenter.returnToShoppingCart();
        return true;
    }
}
