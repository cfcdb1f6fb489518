/*
 * Confirms receipt of one package of an order. handle stores the order, the row item (whose index
 * picks the package), the request code and a weak activity reference, then shows a confirm dialog
 * with this class as listener. Confirming sends ConfirmDeliveryRequest for the order and package
 * ids behind a progress dialog. Success opens ReceiptConfirmActivity with the returned
 * ConfirmOrderVO and then calls onConfirmReceived. Code 604 with a listener asks for a refresh,
 * and other errors go to showError. Both callbacks close the progress dialog if the activity still
 * exists.
 */
package app.orderform.operation;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.netease.talnolor.neimodel.OrderPackageSimpleVO;
import com.netease.talnolor.neimodel.OrderSimpleInfoVO;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderform.ConfirmOrderVO;
import com.netease.yanxuan.module.orderform.activity.ReceiptConfirmActivity;
import com.netease.yanxuan.module.orderform.viewholder.item.OrderFormPackageWithOperatorViewHolderItem;

import common.adapter.ItemModel;
import app.api.order.ConfirmDeliveryRequest;
import app.http.request.ResponseCallback;
import app.dialog.DialogHelper;
import app.ui.dialog.builder.CommonAlertBuilder;
import app.ui.dialog2.DialogUtil;
import app.ui.dialog2.ProgressDialogUtil;

import java.lang.ref.WeakReference;

public class ReceiptConfirmAction extends BaseOrderAction implements DialogHelper.DialogClickListener, ResponseCallback {
    public OrderSimpleInfoVO orderInfo;
    public WeakReference<Activity> activityRef;
    public int requestCode = -1;
    /**
     * The row item is kept because its index is needed again, both when sending the request and
     * when opening the result screen.
     */
    public OrderFormPackageWithOperatorViewHolderItem item;
    public OrderOperationListener listener;

    public ReceiptConfirmAction(OrderOperationListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean handle(Context context, int requestCode, ItemModel item, int position) {
        if (context instanceof Activity && item instanceof OrderFormPackageWithOperatorViewHolderItem) {
            this.requestCode = requestCode;
            OrderFormPackageWithOperatorViewHolderItem realItem = (OrderFormPackageWithOperatorViewHolderItem) item;
            orderInfo = realItem.getDataModel();
            activityRef = new WeakReference<>((Activity) context);
            this.item = realItem;

            CommonAlertBuilder builder = DialogUtil.newDialogBuilder(context);
            builder.setMessageRes(R.string.mofa_dialog_accept_order_form_message)
                    .setConfirmText(R.string.confirm)
                    .setCancelText(R.string.cancel)
                    .setConfirmListener(this)
                    .setDialogPosition(197)
                    .show();
            return true;
        }
        return false;
    }

    @Override
    public boolean onDialogClick(AlertDialog dialog, int rsId, int dialogId) {
        // Needs both fields set by handle; before handle has run, confirming sends nothing.
        if (orderInfo != null && item != null) {
            if (activityRef != null && activityRef.get() != null) {
                ProgressDialogUtil.showProgressDialogCancelable(activityRef.get(), true);
            }
            // The same index selects the package here and in onHttpSuccessResponse, so the screen
            // opened afterwards shows the package that was confirmed.
            OrderPackageSimpleVO pkg = orderInfo.getPackageList().get(item.getIndex());
            new ConfirmDeliveryRequest(orderInfo.getId(), pkg.getId()).query(this);
        }
        return true;
    }

    @Override
    public void onHttpErrorResponse(int tid, String url, int error, String msg) {
        // With no listener, 604 is reported through showError like any other code.
        if (error == 604 && listener != null) {
            listener.onRefresh(requestCode, orderInfo);
        } else {
            showError(error, msg);
        }
        if (activityRef != null && activityRef.get() != null) {
            ProgressDialogUtil.dismissProgressDialog(activityRef.get());
        }
    }

    @Override
    public void onHttpSuccessResponse(int tid, String url, Object data) {
        if (orderInfo != null && item != null) {
            // A response of any other type, or null, becomes a null ConfirmOrderVO instead of
            // failing the cast.
            ConfirmOrderVO confirmVO = (data instanceof ConfirmOrderVO) ? (ConfirmOrderVO) data : null;
            Activity activity = activityRef != null ? activityRef.get() : null;
            // If the activity is gone the screen is skipped, but the listener is still notified.
            if (activity != null) {
                ReceiptConfirmActivity.start(activity, orderInfo, orderInfo.getPackageList().get(item.getIndex()), confirmVO);
            }

            // Notified only after the receipt screen, if any, has been started.
            if (listener != null) {
                listener.onConfirmReceived(requestCode, orderInfo);
            }
        }
        if (activityRef != null && activityRef.get() != null) {
            ProgressDialogUtil.dismissProgressDialog(activityRef.get());
        }
    }
}
