/*
 * Turns an address-change error result, given as a JSON string, into a dialog. The parsed bean
 * decides which dialog is shown. Without a scheme URL, a single button closes it. With one, the
 * cancel-position button routes to that URL through onDialogClick. handleError stores the activity
 * and the URL in fields that the show methods and the click callback read later, so it must run
 * first.
 */
package app.orderflow;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.chinaums.pppay.R;
import com.netease.yanxuan.module.orderform.model.OrderChangeAddressErrorMsgBean;

import app.dialog.DialogUtil;
import app.dialog2.DialogUtils;
import app.dialog3.MessageAlertBuilder;
import app.util.JsonUtil;
import app.util.ResourceUtil;
import router.SchemeRouter;

public class AddressChangeErrorHandler extends AddressErrorHandler implements DialogUtils.DialogClickListener {

    public Activity activity;
    public String schemeUrl;

    @Override
    public void handleError(Activity activity, String result) {
        super.handleError(activity, result);
        if (activity == null || TextUtils.isEmpty(result)) {
            return;
        }
        this.activity = activity;
        OrderChangeAddressErrorMsgBean errorMsgBean = JsonUtil.parseObject(result, OrderChangeAddressErrorMsgBean.class);
        if (errorMsgBean == null) {
            return;
        }

        if (TextUtils.isEmpty(errorMsgBean.schemeUrl)) {
            showConfirmDialog(errorMsgBean.title, errorMsgBean.desc);
        } else {
            schemeUrl = errorMsgBean.schemeUrl;
            showSchemeDialog(errorMsgBean.title, errorMsgBean.desc);
        }
    }

    /**
     * Only the cancel-position button is shown, labelled with the confirm text, because the
     * confirm button is hidden. No click listener is attached.
     */
    public final void showConfirmDialog(String title, String desc) {
        DialogUtils.showDialogSafely(
                DialogUtil.createLeftTitleBuilder(activity)
                        .setTitle(title)
                        .setMessage(desc)
                        .setTextColor(ResourceUtil.getColor2(com.qiyukf.unicorn.R.color.yx_text_desc))
                        .setCancelText(ResourceUtil.getString2(R.string.confirm))
                        .setCanceledOnTouchOutside(true)
                        .setHideConfirm(true)
                        .buildDialog());
    }

    /**
     * The cancel slot holds the go-to-rule text and this listener, so only that button opens
     * schemeUrl. The cast is needed to call setConfirmText on what setCancelText returns.
     */
    public final void showSchemeDialog(String title, String desc) {
        DialogUtils.showDialogSafely(
                ((MessageAlertBuilder) DialogUtil.createLeftTitleBuilder(activity)
                        .setTitle(title)
                        .setMessage(desc)
                        .setTextColor(ResourceUtil.getColor2(com.qiyukf.unicorn.R.color.yx_text_desc))
                        .setCancelText(ResourceUtil.getString2(com.netease.talnolor.R.string.oda_change_address_go_to_rule)))
                        .setConfirmText(ResourceUtil.getString2(R.string.confirm))
                        .setCanceledOnTouchOutside(true)
                        .setCancelListener(this)
                        .buildDialog());
    }

    @Override
    public boolean onDialogClick(AlertDialog alertDialog, int viewId, int index) {
        alertDialog.dismiss();
        SchemeRouter.open(activity, schemeUrl);
        return false;
    }
}
