/*
 * Deletes an order after the user confirms. handle stores the order, the request code and a weak
 * activity reference, then shows one of two confirm dialogs, chosen by isCompletedOrder, with this
 * class as confirm listener. Confirming sends DeleteOrderRequest behind a progress dialog. Success
 * reports onDeleted; code 604 shows the server message as a toast and asks for a refresh; any
 * other error goes to showError. Every path then closes the progress dialog if the activity still
 * exists.
 */
package app.orderform.operation;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.netease.talnolor.neimodel.OrderPackageSimpleVO;
import com.netease.talnolor.neimodel.OrderSimpleInfoVO;
import com.netease.yanxuan.R;

import common.adapter.ItemModel;
import app.api.order.DeleteOrderRequest;
import app.http.request.ResponseCallback;
import app.dialog.DialogHelper;
import app.ui.dialog.builder.CommonAlertBuilder;
import app.ui.dialog2.DialogUtil;
import app.ui.dialog2.ProgressDialogUtil;
import app.util3.ToastUtil2;
import util.collection.CollectionUtils2;

import java.lang.ref.WeakReference;

/**
 * 删除订单
 */
public class DeleteOrderAction extends BaseOrderAction implements DialogHelper.DialogClickListener, ResponseCallback {

    public OrderSimpleInfoVO orderInfo;
    public WeakReference<Activity> activityRef;
    /**
     * Stays -1 until handle runs; it is handed back unchanged in the listener callbacks.
     */
    public int requestCode = -1;
    public OrderOperationListener listener;

    public DeleteOrderAction(OrderOperationListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean handle(Context context, int requestCode, ItemModel item, int position) {
        if (context instanceof Activity && item != null && item.getDataModel() instanceof OrderSimpleInfoVO) {
            this.requestCode = requestCode;
            orderInfo = (OrderSimpleInfoVO) item.getDataModel();
            activityRef = new WeakReference<>((Activity) context);
            // Completed orders get their own message and confirm text; all other orders use the
            // standard delete strings. Both dialogs use the same position and listener.
            if (isCompletedOrder(orderInfo)) {
                CommonAlertBuilder builder = DialogUtil.newDialogBuilder(context);
                builder.setMessageRes(R.string.mofa_dialog_delete_completed_order_form_message)
                        .setConfirmText(R.string.mofa_dialog_still_delete_order)
                        .setCancelText(R.string.cancel)
                        .setConfirmListener(this)
                        .setDialogPosition(200)
                        .show();
            } else {
                CommonAlertBuilder builder = DialogUtil.newDialogBuilder(context);
                builder.setMessageRes(R.string.mofa_dialog_delete_order_form_message)
                        .setConfirmText(R.string.delete)
                        .setCancelText(R.string.cancel)
                        .setConfirmListener(this)
                        .setDialogPosition(200)
                        .show();
            }
            return true;
        }
        return false;
    }

    /**
     * Returns true as soon as any package has status 5 or 6; a null order or an empty package list
     * gives false. Example: statuses [2, 5] return true at the second package, and [1, 2] return
     * false.
     */
    public final boolean isCompletedOrder(OrderSimpleInfoVO vo) {
        if (vo == null) return false;
        if (CollectionUtils2.isCollectionEmpty(vo.getPackageList())) return false;
        // 包裹状态 5 或 6 视为已完成
        for (OrderPackageSimpleVO pkg : vo.getPackageList()) {
            if (5 == pkg.getStatus() || 6 == pkg.getStatus()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs on confirm: it shows the progress dialog if the activity remains, then sends the delete
     * request for the order id with this object as callback.
     */
    @Override
    public boolean onDialogClick(AlertDialog dialog, int rsId, int dialogId) {
        if (orderInfo != null) {
            if (activityRef != null && activityRef.get() != null) {
                ProgressDialogUtil.showProgressDialogCancelable(activityRef.get(), true);
            }
            new DeleteOrderRequest(orderInfo.getId()).query(this);
        }
        return true;
    }

    @Override
    public void onHttpErrorResponse(int tid, String url, int error, String msg) {
        // On 604 the message is shown as a toast even with no listener; the refresh is requested
        // only if a listener is set.
        if (error == 604) {
            ToastUtil2.showShort(msg);
            if (listener != null) {
                listener.onRefresh(requestCode, orderInfo);
            }
        } else {
            showError(error, msg);
        }
        if (activityRef != null && activityRef.get() != null) {
            ProgressDialogUtil.dismissProgressDialog(activityRef.get());
        }
    }

    @Override
    public void onHttpSuccessResponse(int tid, String url, Object data) {
        // The stored requestCode and order go to onDeleted; with no listener the only effect is
        // closing the progress dialog.
        if (listener != null) {
            listener.onDeleted(requestCode, orderInfo);
        }
        if (activityRef != null && activityRef.get() != null) {
            ProgressDialogUtil.dismissProgressDialog(activityRef.get());
        }
    }
}
