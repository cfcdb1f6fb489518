/*
 * Cancels an order directly. execute stores the order, the request code and a weak Activity
 * reference, then shows a confirm dialog whose wording depends on whether the order carries an
 * spmc cancel tip. Confirming runs onDialogClick, which shows a loading dialog and sends a
 * CancelOrderRequest with this object as its callback. The HTTP callbacks report the outcome
 * through the OrderActionListener and dismiss the loading dialog. The callbacks read the fields
 * execute set, so a second execute before the response arrives overwrites what they report.
 */
package app.order.action;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import common.adapter.ItemModel;
import app.dialog2.DialogUtils;
import app.dialog3.MessageAlertBuilder;
import app.dialog3.MultiAlertBuilder;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.orderform.util.CommonMultiDialogModel;
import com.netease.talnolor.neimodel.OrderSimpleInfoVO;
import app.dialog.DialogUtil;
import app.dialog.LoadingDialogHelper;
import app.http.order.CancelOrderRequest;
import app.util.ResourceUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 取消订单
 */
public class CancelOrderAction extends OrderAction implements DialogUtils.DialogClickListener, HttpCallback {

    /**
     * Order being cancelled. It is set in execute and read by the click and HTTP callbacks; the
     * click handler stops early when it is null.
     */
    public OrderSimpleInfoVO orderInfo;
    /**
     * Held weakly so a pending request does not keep the Activity alive. Code checks get() before
     * it shows or dismisses the loading dialog.
     */
    public WeakReference<Activity> activityRef;
    public OrderActionListener listener;

    /**
     * Stays -1 until execute runs. It is then passed back to the listener with the order.
     */
    public int requestCode = -1;

    public List<CommonMultiDialogModel> dialogModels = new ArrayList<>();

    public CancelOrderAction(OrderActionListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean execute(Context context, int requestCode, ItemModel itemModel, int index) {
        // Returns false unless the context is an Activity and the item wraps an OrderSimpleInfoVO.
        // The Activity is needed for the dialog and for the weak reference.
        if (!(context instanceof Activity) || itemModel == null || !(itemModel.getDataModel() instanceof OrderSimpleInfoVO)) {
            return false;
        }
        this.requestCode = requestCode;
        orderInfo = (OrderSimpleInfoVO) itemModel.getDataModel();
        activityRef = new WeakReference<>((Activity) context);

        OrderSimpleInfoVO data = (OrderSimpleInfoVO) itemModel.getDataModel();
        CommonMultiDialogModel dialogModel = new CommonMultiDialogModel();
        // With no spmc info or an empty tip, a generic message with yes/no buttons and no title is
        // used. Otherwise the server tip is shown under a title, with think-more and
        // continue-cancel buttons.
        if (data.getSpmcOrderInfo() == null
                || TextUtils.isEmpty(data.getSpmcOrderInfo().orderCancelDialogTip)) {
            dialogModel.content = ResourceUtil.getString2(R.string.mofa_dialog_cancel_order_form_message);
            dialogModel.negText = ResourceUtil.getString2(com.qiyukf.unicorn.R.string.no);
            dialogModel.posText = ResourceUtil.getString2(com.qiyukf.unicorn.R.string.yes);
        } else  {
            dialogModel.content = data.getSpmcOrderInfo().orderCancelDialogTip;
            dialogModel.negText = ResourceUtil.getString2(R.string.think_more);
            dialogModel.posText = ResourceUtil.getString2(com.qiyukf.unicorn.R.string.continue_cancel);
            dialogModel.title = ResourceUtil.getString2(com.qiyukf.unicorn.R.string.warm_prompt);
        }

        // Only the confirm button gets a listener (this), so declining just closes the dialog.
        // Click code 198 tags this dialog.
        MultiAlertBuilder builder = DialogUtil.createLeftTitleBuilder(context);

        // The title is set only when present, so the generic branch shows an untitled dialog.
        if (!TextUtils.isEmpty(dialogModel.title)) {
            builder.setTitle(dialogModel.title);
        }
        ((MessageAlertBuilder) builder.setContent(dialogModel.content)
                .setConfirmText(dialogModel.posText))
                .setCancelText(dialogModel.negText)
                .setConfirmListener(this)
                .setClickCode(198)
                .buildAndShow();
        return true;
    }

    @Override
    public boolean onDialogClick(AlertDialog dialog, int clickCode, int which) {
        // A which value of 193, or no stored order, ends the click without sending a request. The
        // 601 notice below also routes its button back to this method.
        if (which == 193 || orderInfo == null) {
            return true;
        }
        // Loading is shown only while the Activity is still alive. The matching dismiss happens in
        // both HTTP callbacks.
        if (activityRef != null && activityRef.get() != null) {
            LoadingDialogHelper.showLoading(activityRef.get(), true);
        }
        // The response comes back to this object, in onHttpSuccessResponse or onHttpErrorResponse.
        CancelOrderRequest request = new CancelOrderRequest(orderInfo.getId());
        request.query(this);
        return true;
    }

    @Override
    public void onHttpErrorResponse(int reqTag, String urlTag, int code, String errMsg) {
        // Code 601 shows a persistent notice with a single button. Code 604 asks the listener to
        // refresh the order, or shows a toast when there is no listener. Any other code shows the
        // generic error toast.
        if (code == 601 && activityRef.get() != null) {
            DialogUtil.createPersistentBuilder(activityRef.get())
                    .setMessageRes(R.string.mofa_dialog_commodity_order_paid_title)
                    .withCancelTextRes(com.chinaums.pppay.R.string.confirm)
                    .withCancelListener(this)
                    .setClickCode(193)
                    .buildAndShow();
        } else if (code == 604) {
            if (listener != null) {
                listener.onRefresh(requestCode, orderInfo);
            } else {
                showErrorToast(code, errMsg);
            }
        } else {
            showErrorToast(code, errMsg);
        }
        // Runs after each error branch so the loading dialog is taken down whatever the code.
        if (activityRef != null && activityRef.get() != null) {
            LoadingDialogHelper.dismissLoading(activityRef.get());
        }
    }

    @Override
    public void onHttpSuccessResponse(int reqTag, String urlTag, Object data) {
        // The listener receives the same request code and order that execute stored.
        if (listener != null) {
            listener.onCancel(requestCode, orderInfo);
        }
        if (activityRef != null && activityRef.get() != null) {
            LoadingDialogHelper.dismissLoading(activityRef.get());
        }
    }
}
