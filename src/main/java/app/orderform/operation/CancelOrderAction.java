/*
 * Cancels an order straight away once the user confirms. handle stores the order, the request code
 * and a weak reference to the activity, then shows a confirm dialog. The dialog text comes from
 * the order's Spmc cancel tip when there is one, and from default strings otherwise. The class is
 * both the dialog's confirm listener and the request's callback: confirming sends
 * CancelOrderRequest behind a progress dialog. The response then reports onCancel, asks for a
 * refresh or shows an error, and afterwards closes the progress dialog if the activity still
 * exists.
 */
package app.orderform.operation;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.netease.talnolor.neimodel.OrderSimpleInfoVO;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.orderform.util.CommonMultiDialogModel;

import common.adapter.ItemModel;
import app.api.order.CancelOrderRequest;
import app.http.request.ResponseCallback;
import app.dialog.DialogHelper;
import app.ui.dialog.builder.CommonAlertBuilder;
import app.ui.dialog.builder.MessageAlertBuilder;
import app.ui.dialog2.DialogUtil;
import app.ui.dialog2.ProgressDialogUtil;
import app.util3.ResourceUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class CancelOrderAction extends BaseOrderAction implements DialogHelper.DialogClickListener, ResponseCallback {

    public OrderSimpleInfoVO orderInfo;
    /**
     * Each use checks that get() is non-null before touching the activity, because the activity
     * may be gone by the time the response arrives.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Stays -1 until handle runs; it is handed back unchanged in every listener callback.
     */
    public int requestCode = -1;
    public OrderOperationListener listener;

    public CancelOrderAction(OrderOperationListener listener) {
        new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public boolean handle(Context context, int requestCode, ItemModel item, int position) {
        if (context instanceof Activity && item != null && item.getDataModel() instanceof OrderSimpleInfoVO) {
            this.requestCode = requestCode;
            orderInfo = (OrderSimpleInfoVO) item.getDataModel();
            activityRef = new WeakReference<>((Activity) context);

            final OrderSimpleInfoVO orderSimpleInfoVO = (OrderSimpleInfoVO) item.getDataModel();
            CommonMultiDialogModel dialogModel = new CommonMultiDialogModel();
            // The Spmc branch shows the tip with a title and the think-more/continue buttons; the
            // default branch uses the standard message with yes/no and leaves title unset.
            if (orderSimpleInfoVO.getSpmcOrderInfo() != null && !TextUtils.isEmpty(orderSimpleInfoVO.getSpmcOrderInfo().orderCancelDialogTip)) {
                dialogModel.content = orderSimpleInfoVO.getSpmcOrderInfo().orderCancelDialogTip;
                dialogModel.negText = ResourceUtil.getString(R.string.think_more);
                dialogModel.posText = ResourceUtil.getString(R.string.continue_cancel);

                dialogModel.title = ResourceUtil.getString(R.string.warm_prompt);
            } else {
                dialogModel.content = ResourceUtil.getString(R.string.mofa_dialog_cancel_order_form_message);
                dialogModel.negText = ResourceUtil.getString(R.string.no);
                dialogModel.posText = ResourceUtil.getString(R.string.yes);
            }

            MessageAlertBuilder messageAlertBuilder = DialogUtil.newTextBuilder(context);
            if (!TextUtils.isEmpty(dialogModel.title)) {
                messageAlertBuilder.setTitle(dialogModel.title);
            }
            // Only a confirm listener is set, so declining triggers nothing in this class.
            messageAlertBuilder.setMessageText(dialogModel.content)
                    .setConfirmTextAlias(dialogModel.posText)
                    .setCancelTextAlias(dialogModel.negText)
                    .setConfirmListener(this)
                    .setDialogPosition(198)
                    .show();
            return true;
        }
        return false;
    }

    /**
     * Runs on confirm: it shows a cancelable progress dialog if the activity is still there, then
     * sends the cancel request for the order id with this object as callback, and returns true.
     */
    @Override
    public boolean onDialogClick(AlertDialog dialog, int rsId, int dialogId) {
        if (orderInfo != null) {
            if (activityRef != null && activityRef.get() != null) {
                ProgressDialogUtil.showProgressDialogCancelable(activityRef.get(), true);
            }
            new CancelOrderRequest(orderInfo.getId()).query(this);
        }
        return true;
    }

    @Override
    public void onHttpErrorResponse(int tid, String url, int error, String msg) {
        // On 601 a persistent dialog is shown instead of an error. Its one button only closes it.
        if (error == 601 && activityRef.get() != null) {
            CommonAlertBuilder builder = DialogUtil.newPersistentBuilder(activityRef.get());
            builder.setMessageRes(R.string.mofa_dialog_commodity_order_paid_title)
                    .setCancelTextResAlias(R.string.confirm)
                    .setCancelListenerAlias(new DialogHelper.DialogClickListener() {
                        @Override
                        public boolean onDialogClick(AlertDialog dialog, int rsId, int dialogId) {
                            return true;
                        }
                    })
                    .setDialogPosition(193)
                    .show();
        } else if (error == 604) {
            if (listener != null) {
                listener.onRefresh(requestCode, orderInfo);
            } else {
                showError(error, msg);
            }
        } else {
            showError(error, msg);
        }

        // Runs after every error branch, including 601, so the progress dialog is closed whichever
        // path was taken.
        if (activityRef != null && activityRef.get() != null) {
            ProgressDialogUtil.dismissProgressDialog(activityRef.get());
        }
    }

    @Override
    public void onHttpSuccessResponse(int tid, String url, Object data) {
        // On success the stored requestCode and order go to onCancel; with no listener the only
        // effect is closing the progress dialog.
        if (listener != null) {
            listener.onCancel(requestCode, orderInfo);
        }
        if (activityRef != null && activityRef.get() != null) {
            ProgressDialogUtil.dismissProgressDialog(activityRef.get());
        }
    }
}
