/*
 * Confirms receipt of one package of an order. execute stores the row item, its order and a weak
 * Activity reference, then shows a confirm dialog. Confirming sends a ConfirmDeliveryRequest for
 * the order id and the id of the package at the item's index, with this object as callback. On
 * success the listener's onConfirmReceived runs and the package id is passed to OrderCommentStash.
 * On error, code 604 triggers a refresh and other codes a toast, and both callbacks dismiss the
 * loading dialog.
 */
package app.order.action;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import common.adapter.ItemModel;
import app.dialog2.DialogUtils;
import com.chinaums.pppay.R;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.talnolor.httptask.orderform.ConfirmOrderVO;
import com.netease.yanxuan.module.orderform.viewholder.item.OrderFormPackageWithOperatorViewHolderItem;
import com.netease.talnolor.neimodel.OrderPackageSimpleVO;
import com.netease.talnolor.neimodel.OrderSimpleInfoVO;
import app.order.OrderCommentStash;
import app.dialog.DialogUtil;
import app.dialog.LoadingDialogHelper;
import app.http.order.ConfirmDeliveryRequest;

import java.lang.ref.WeakReference;

public class ConfirmReceiptAction extends OrderAction implements DialogUtils.DialogClickListener, HttpCallback {
    public OrderSimpleInfoVO orderInfo;
    public WeakReference<Activity> activityRef;
    public OrderActionListener listener;
    public int requestCode = -1;
    /**
     * Package row that was tapped. Its index selects the package in the order's package list, both
     * when sending and on success.
     */
    public OrderFormPackageWithOperatorViewHolderItem item;

    public ConfirmReceiptAction(OrderActionListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean execute(Context context, int requestCode, ItemModel itemModel, int index) {
        // Only package rows qualify, because the package index comes from this item type.
        if (!(context instanceof Activity) || !(itemModel instanceof OrderFormPackageWithOperatorViewHolderItem)) {
            return false;
        }
        this.requestCode = requestCode;
        OrderFormPackageWithOperatorViewHolderItem item = (OrderFormPackageWithOperatorViewHolderItem) itemModel;
        orderInfo = ((OrderFormPackageWithOperatorViewHolderItem) itemModel).getDataModel();
        activityRef = new WeakReference<>((Activity) context);
        this.item = item;
        DialogUtil.createBuilder(context)
                .setMessageRes(com.netease.yanxuan.R.string.mofa_dialog_accept_order_form_message)
                .setConfirmTextRes(R.string.confirm)
                .setCancelTextRes(R.string.cancel)
                .setConfirmListener(this)
                .setClickCode(197)
                .buildAndShow();
        return true;
    }

    @Override
    public boolean onDialogClick(AlertDialog dialog, int clickCode, int which) {
        // If execute never stored an order and item, there is nothing to confirm and the dialog
        // just closes.
        if (orderInfo == null || item == null) {
            return true;
        }

        if (activityRef != null && activityRef.get() != null) {
            LoadingDialogHelper.showLoading(activityRef.get(), true);
        }
        // For example, item index 1 picks the second package in the list, and that package's id is
        // sent together with the order id.
        OrderPackageSimpleVO packageSimpleVO = orderInfo.getPackageList().get(item.getIndex());
        new ConfirmDeliveryRequest(orderInfo.getId(), packageSimpleVO.getId()).query(this);
        return true;
    }

    @Override
    public void onHttpErrorResponse(int reqTag, String urlTag, int code, String errMsg) {
        // Without a listener, code 604 falls back to the error toast like any other code.
        if (code == 604 && listener != null) {
            listener.onRefresh(requestCode, orderInfo);
        } else {
            showErrorToast(code, errMsg);
        }
        if (activityRef != null && activityRef.get() != null) {
            LoadingDialogHelper.dismissLoading(activityRef.get());
        }
    }

    @Override
    public void onHttpSuccessResponse(int reqTag, String urlTag, Object data) {
        if (orderInfo != null && item != null) {
            if (data instanceof ConfirmOrderVO) {
                ConfirmOrderVO orderVO = (ConfirmOrderVO) data;
            }
            if (listener != null) {
                listener.onConfirmReceived(requestCode, orderInfo);
            }
        }

        if (activityRef != null && activityRef.get() != null) {
            LoadingDialogHelper.dismissLoading(activityRef.get());
        }

        //处理接受收货订单包裹ID
        OrderPackageSimpleVO orderPackageSimpleVO = orderInfo.getPackageList().get(item.getIndex());
        // The confirmed package id is recorded in OrderCommentStash after the loading dialog is
        // dismissed.
        OrderCommentStash.onReceiptConfirmed(orderPackageSimpleVO.getId());
    }
}
