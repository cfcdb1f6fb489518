/*
 * Parses the error JSON for expired add-on promotions and shows a persistent dialog naming the
 * first one with its error description. The back button returns the user to the cart. Each case of
 * empty input or missing data is logged and shows nothing.
 */
package app.pay.order.error;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import app.dialog.DialogHelper;
import app.ui.dialog2.DialogUtil;
import app.util3.LogUtils2;
import util.collection.CollectionUtils2;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.OrderErrorMsgBean;
import com.netease.talnolor.httptask.orderpay.PromOutMsgBean;
import com.netease.yanxuan.module.pay.presenter.ordercommodity.OrderCommoditiesPresenter;

/**
 * 描述:换购品过期
 */
public class PromOutDateErrorHandler extends  BaseOrderErrorHandler implements DialogHelper.DialogClickListener {
    public PromOutDateErrorHandler(OrderCommoditiesPresenter orderPresenter) {
        super(orderPresenter);
    }

    @Override
    public void handleError(Activity activity, String errorMsg) {
        if (TextUtils.isEmpty(errorMsg)){
            LogUtils2.error("PromOutDateErrorHandler","errorMsg is empty");
            return;
        }
        try {
            // Parses with fastjson using IgnoreNotMatch. Parse failures throw and are caught
            // below.
            OrderErrorMsgBean errorMsgBean=JSON.parseObject(errorMsg,OrderErrorMsgBean.class, new Feature[]{Feature.IgnoreNotMatch});
            if (errorMsgBean==null){
                LogUtils2.error("PromOutDateErrorHandler","errorMsgBean == null");
                return;
            }
            if (CollectionUtils2.isCollectionEmpty(errorMsgBean.getPromOutList())){
                LogUtils2.error("PromOutDateErrorHandler","promList is empty");
                return;
            }
            // Only the first expired entry is shown, even when the list holds several.
            PromOutMsgBean promOutMsgBean = errorMsgBean.getPromOutList().get(0);
            // The name and description are joined by a space: promName "X" with errorDesc
            // "expired" gives "X expired".
            String msg = promOutMsgBean.getPromName() + " " + promOutMsgBean.getErrorDesc();
            DialogUtil.newPersistentBuilder(activity).setMessage(msg).setCancelTextResAlias(R.string.back)
                    .setCancelListener(this).show();
        } catch (Exception e){
            // Any exception, including one thrown while building the dialog, is reported and then
            // swallowed.
            LogUtils2.reportException(e);
        }
    }

    @Override
    public boolean onDialogClick(AlertDialog dialog, int which, int errorType) {
        orderPresenter.returnToShoppingCart();
        return true;
    }
}
