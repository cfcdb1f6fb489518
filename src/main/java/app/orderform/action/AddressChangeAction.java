/*
 * Handles the address-change button on the order detail screen. onConfirm either first warns that
 * the change may affect delivery time or goes straight to the address management screen. When the
 * warning dialog is shown, its confirm button calls back into onDialogClick, which continues with
 * the same jump. forResultCode decides which request value startForResult receives.
 */
package app.orderform.action;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.netease.yanxuan.module.address.activity.AddressManagementActivity;
import com.netease.yanxuan.module.orderform.activity.OrderDetailActivity;

import app.dialog.DialogHelper;
import app.ui.dialog.builder.MessageAlertBuilder;
import app.ui.dialog2.DialogUtil;
import app.util3.ResourceUtil;

/**********************************************
 * Discription:
 * Show Dialog after address change button clicked
 **********************************************
 */

public class AddressChangeAction implements DialogHelper.DialogClickListener {

    public OrderDetailActivity activity;
    public long orderId;
    public boolean forResultCode = false;

    public AddressChangeAction(OrderDetailActivity activity, long orderId, boolean forResultCode) {
        this.activity = activity;
        this.orderId = orderId;
        this.forResultCode = forResultCode;
    }

    @Override
    public boolean onDialogClick(AlertDialog alertDialog, int id, int value) {
        // Only the confirm button is wired to this listener; cancelling or tapping outside closes
        // the dialog without jumping.
        alertDialog.dismiss();
        jump();
        return false;
    }

    public void onConfirm(boolean willDelay) {
        // When willDelay is true, the dialog is shown and the jump waits until confirm is pressed.
        if (willDelay) {
            showDialog(activity, ResourceUtil.getString3(com.netease.yanxuan.R.string.mofa_order_change_may_affects_delivery_time_title), ResourceUtil.getString3(com.netease.yanxuan.R.string.mofa_order_change_may_affects_delivery_time_content));
        } else {
            jump();
        }
    }

    public final void jump() {
        // Both paths open AddressManagementActivity for a result with the order id. They differ
        // only in the last argument: 0 when forResultCode is set, 2 when it is not.
        if (forResultCode) {
            makeAddressForResult();
        } else {
            toAddressSelect();
        }
    }

    public final void makeAddressForResult() {
        AddressManagementActivity.startForResult(activity, 0, orderId, 0);
    }

    public final void toAddressSelect() {
        AddressManagementActivity.startForResult(activity, 0, orderId, 2);
    }

    public final void showDialog(Activity activity, String title, String message) {
        MessageAlertBuilder alertBuilder = DialogUtil.newTextBuilder(activity);
        alertBuilder.setTitle(title);
        alertBuilder.setMessageText(message);
        alertBuilder.setTextColor(ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.yx_text_desc));
        alertBuilder.setConfirmTextAlias(ResourceUtil.getString3(com.netease.yanxuan.R.string.yx_continue));
        alertBuilder.setCancelTextAlias(ResourceUtil.getString3(com.netease.yanxuan.R.string.cancel));
        alertBuilder.setConfirmListener(this);
        AlertDialog dialog = alertBuilder.setCanceledOnTouchOutside(true).createDialog();
        DialogHelper.showSafely(dialog);
    }
}
