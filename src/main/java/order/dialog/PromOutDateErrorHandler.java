/*
 * The error message is JSON listing expired promotions. Only the first promotion is shown, in a
 * persistent dialog that has just a back button, and that button returns the user to the cart.
 * Each failure path (empty text, null bean, empty list, any exception) logs and shows no dialog.
 */
package order.dialog;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import app.dialog.DialogUtil;
import app.dialog2.DialogUtils;
import app.util3.CollectionUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.httptask.orderpay.OrderErrorMsgBean;
import com.netease.talnolor.httptask.orderpay.PromOutMsgBean;
import com.netease.yanxuan.module.pay.presenter.ordercommodity.OrderCommoditiesPresenter;
import com.qiyukf.unicorn.R;

/**
 * 活动过期处理
 */
public class PromOutDateErrorHandler extends OrderErrorHandler implements DialogUtils.DialogClickListener {

    public PromOutDateErrorHandler(OrderCommoditiesPresenter presenter) {
        super(presenter);
    }

    @Override
    public void handleError(Activity activity, String errorMsg) {
        // Null or empty text is logged and nothing is shown.
        if (TextUtils.isEmpty(errorMsg)) {
            LogUtil.logError("PromOutDateErrorHandler", "errorMsg is empty");
            return;
        }

        try {
            // The IgnoreNotMatch feature relaxes matching of JSON fields to the bean. Any parse
            // exception is caught below.
            OrderErrorMsgBean errorMsgBean = JSON.parseObject(errorMsg,
                    OrderErrorMsgBean.class, Feature.IgnoreNotMatch);
            if (null == errorMsgBean) {
                LogUtil.logError("PromOutDateErrorHandler", "errorMsgBean == null");
                return;
            }

            // A null or empty promotion list ends here without a dialog.
            if (CollectionUtils.isEmpty(errorMsgBean.getPromOutList())) {
                LogUtil.logError("PromOutDateErrorHandler", "promList is empty");
                return;
            }

            PromOutMsgBean promOutMsg = errorMsgBean.getPromOutList().get(0);
            //只处理第一个
            StringBuilder sb = new StringBuilder().append(promOutMsg.getPromName()).append(" ").append(promOutMsg.getErrorDesc());
            // Only a cancel-style button and listener are set, so back is the only action offered.
            DialogUtil.createPersistentBuilder(activity)
                    .setMessage(sb.toString())
                    .setCancelTextRes(R.string.back)
                    .setCancelListener(this)
                    .buildAndShow();
        } catch (Exception e) {
            // An exception from parsing or from building the dialog is reported, and no dialog is
            // shown.
            LogUtil.reportException(e);
        }
    }

    @Override
    public boolean onDialogClick(AlertDialog dialog, int eventType, int buttonID) {
        // Any click returns the user to the cart.
        presenter.returnToShoppingCart();
        return true;
    }
}
