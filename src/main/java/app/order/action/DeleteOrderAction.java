/*
 * Deletes an order after confirmation. execute stores the order, request code and a weak Activity
 * reference, then picks one of two confirm messages depending on hasCompletedPackage. Confirming
 * sends a DeleteOrderRequest with this object as callback. Success calls the listener's onDeleted,
 * error code 604 shows the server message and asks for a refresh, and other codes show the generic
 * error toast. The loading dialog shown on confirm is dismissed in both callbacks.
 */
package app.order.action;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import common.adapter.ItemModel;
import app.dialog2.DialogUtils;
import app.util3.CollectionUtils;
import com.chinaums.pppay.R;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.talnolor.neimodel.OrderPackageSimpleVO;
import com.netease.talnolor.neimodel.OrderSimpleInfoVO;
import app.dialog.DialogUtil;
import app.dialog.LoadingDialogHelper;
import app.http.order.DeleteOrderRequest;
import app.util.ToastUtils;

import java.lang.ref.WeakReference;

/**
 * 删除订单
 */
public class DeleteOrderAction extends OrderAction implements DialogUtils.DialogClickListener, HttpCallback {

    public OrderSimpleInfoVO orderInfo;
    public WeakReference<Activity> activityRef;
    public OrderActionListener listener;

    public int requestCode = -1;

    public DeleteOrderAction(OrderActionListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean execute(Context context, int requestCode, ItemModel itemModel, int index) {
        if (!(context instanceof Activity) || itemModel == null || !(itemModel.getDataModel() instanceof OrderSimpleInfoVO)) {
            return false;
        }
        this.requestCode = requestCode;
        orderInfo = (OrderSimpleInfoVO) itemModel.getDataModel();
        activityRef = new WeakReference<>((Activity) context);

        //是否有完成状态的包裹
        if (hasCompletedPackage(orderInfo)) {
            // Both dialogs share click code 200 and this listener; only the message and confirm
            // label differ.
            DialogUtil.createBuilder(context)
                    .setMessageRes(com.netease.yanxuan.R.string.mofa_dialog_delete_completed_order_form_message)
                    .setConfirmTextRes(com.netease.yanxuan.R.string.mofa_dialog_still_delete_order)
                    .setCancelTextRes(R.string.cancel)
                    .setConfirmListener(this)
                    .setClickCode(200)
                    .buildAndShow();
        } else {
            DialogUtil.createBuilder(context)
                    .setMessageRes(com.netease.yanxuan.R.string.mofa_dialog_delete_order_form_message)
                    .setConfirmTextRes(com.qiyukf.unicorn.R.string.delete)
                    .setCancelTextRes(R.string.cancel)
                    .setConfirmListener(this)
                    .setClickCode(200)
                    .buildAndShow();
        }
        return true;
    }

    /**
     * Returns true at the first package whose status is 5 or 6. A null order or a null or empty
     * package list yields false.
     */
    public final boolean hasCompletedPackage(OrderSimpleInfoVO orderSimpleInfoVO) {
        if (orderSimpleInfoVO == null) {
            return false;
        }

        if (CollectionUtils.isEmpty(orderSimpleInfoVO.getPackageList())) {
            return false;
        }

        for (OrderPackageSimpleVO orderPackageSimpleVO : orderSimpleInfoVO.getPackageList()) {
            // For example, statuses [1, 5] return true at the second package, while [1, 2] fall
            // through to false.
            if (5 == orderPackageSimpleVO.getStatus() ||
                    6 == orderPackageSimpleVO.getStatus()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onDialogClick(AlertDialog dialog, int clickCode, int which) {
        // A confirm with no stored order closes the dialog without sending a request.
        if (orderInfo == null) {
            return true;
        }
        if (activityRef != null && activityRef.get() != null) {
            LoadingDialogHelper.showLoading(activityRef.get(), true);
        }
        DeleteOrderRequest request = new DeleteOrderRequest(orderInfo.getId());
        request.query(this);
        return true;
    }

    @Override
    public void onHttpErrorResponse(int reqTag, String urlTag, int code, String errMsg) {
        // Code 604 shows the raw server message before the refresh, even when there is no
        // listener. Other codes go through the shared error handler.
        if (code == 604) {
            ToastUtils.showToast(errMsg);
            if (listener != null) {
                listener.onRefresh(requestCode, orderInfo);
            }
        } else {
            showErrorToast(code, errMsg);
        }
        if (activityRef != null && activityRef.get() != null) {
            LoadingDialogHelper.dismissLoading(activityRef.get());
        }

    }

    @Override
    public void onHttpSuccessResponse(int reqTag, String urlTag, Object data) {
        // The listener receives the request code and order that execute stored.
        if (listener != null) {
            listener.onDeleted(requestCode, orderInfo);
        }
        if (activityRef != null && activityRef.get() != null) {
            LoadingDialogHelper.dismissLoading(activityRef.get());
        }
    }
}
