/*
 * Walks the user through up to two cancel warnings and then opens the apply-cancel screen, rather
 * than cancelling directly. execute fills a queue in dialogModels: a fresh-bargain tip first, then
 * an spmc tip, each only when its text is non-empty. It removes the head of the queue and shows
 * it. Each confirm shows the next queued dialog, and confirming the last one starts
 * ApplyCancelOrderActivity. Cancelling any dialog clears the queue and ends the flow, and with no
 * tips the screen opens at once.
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
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.orderform.activity.ApplyCancelOrderActivity;
import com.netease.yanxuan.module.orderform.util.CommonMultiDialogModel;
import com.netease.talnolor.neimodel.OrderSimpleInfoVO;
import app.dialog.DialogUtil;
import app.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 取消订单-带有弹窗提示
 * @see CancelOrderAction
 */
public class CancelOrderDialogChain extends OrderAction {

    public OrderSimpleInfoVO orderInfo;
    /**
     * Kept as a plain reference and cast back to Activity when the last dialog is confirmed.
     * execute has already checked that it is an Activity.
     */
    public Context context;
    public int requestCode;
    /**
     * Queue of dialogs still to show. The head is removed before it is displayed, so the list
     * holds only the pending ones.
     */
    public List<CommonMultiDialogModel> dialogModels = new ArrayList<>();

    @Override
    public boolean execute(Context context, int requestCode, ItemModel itemModel, int index) {
        if (!(context instanceof Activity) || itemModel == null || !(itemModel.getDataModel() instanceof OrderSimpleInfoVO)) {
            return false;
        }
        OrderSimpleInfoVO data = (OrderSimpleInfoVO) itemModel.getDataModel();
        this.context = context;
        this.orderInfo = data;
        // index, not execute's requestCode, is stored here and later used as the request code of
        // the apply-cancel screen.
        this.requestCode = index;

        //freshBargain取消提示
        if (orderInfo.getFreshBargainOrderInfo() != null &&
                orderInfo.getFreshBargainOrderInfo().hasFreshBargain &&
                !TextUtils.isEmpty(orderInfo.getFreshBargainOrderInfo().freshBargainOrderCancelDialogTip)) {
            CommonMultiDialogModel dialogModel = new CommonMultiDialogModel();
            dialogModel.content = orderInfo.getFreshBargainOrderInfo().freshBargainOrderCancelDialogTip;
            dialogModel.negText = ResourceUtil.getString2(R.string.think_more);
            dialogModel.posText = ResourceUtil.getString2(com.qiyukf.unicorn.R.string.continue_cancel);
            // With hasSpmc false, confirming this dialog as the last one opens the apply screen
            // without the spmc flag.
            dialogModel.hasSpmc = false;
            dialogModel.title = null;
            dialogModels.add(dialogModel);
        }

        //spmc取消提示
        if (orderInfo.getSpmcOrderInfo() != null &&
                !TextUtils.isEmpty(orderInfo.getSpmcOrderInfo().orderCancelDialogTip)) {
            CommonMultiDialogModel dialogModel = new CommonMultiDialogModel();
            dialogModel.content = orderInfo.getSpmcOrderInfo().orderCancelDialogTip;
            dialogModel.negText = ResourceUtil.getString2(R.string.think_more);
            dialogModel.posText = ResourceUtil.getString2(com.qiyukf.unicorn.R.string.continue_cancel);
            // The spmc dialog is queued last, so when both dialogs appear it is this flag that
            // reaches applyCancel.
            dialogModel.hasSpmc = orderInfo.getSpmcOrderInfo().hasSpmc;
            dialogModel.title = ResourceUtil.getString2(com.qiyukf.unicorn.R.string.warm_prompt);
            dialogModels.add(dialogModel);
        }

        //如果没有弹窗，直接跳去申请取消
        if (dialogModels.size() == 0) {
            // For example, an order with neither tip skips the dialogs and opens the apply screen
            // with hasSpmc false.
            applyCancel((Activity) context, orderInfo, index, false);
        } else {
            // The head is removed before it is shown, so the confirm handler sees only the dialogs
            // that are still pending.
            CommonMultiDialogModel model = dialogModels.get(0);
            dialogModels.remove(model);
            showDialog(model);
        }
        return true;
    }

    /**
     * 顺序弹窗
     */
    public final void showDialog(CommonMultiDialogModel dialogModel) {
        // Recursive through the confirm listener. Each confirm either shows the next queued model
        // or, when the queue is empty, applies with the hasSpmc of the model just confirmed.
        MultiAlertBuilder builder = DialogUtil.createLeftTitleBuilder(context);
        // The fresh-bargain model has a null title, so it is shown untitled.
        if (!TextUtils.isEmpty(dialogModel.title)) {
            builder.setTitle(dialogModel.title);
        }

        ((MessageAlertBuilder) builder.setContent(dialogModel.content)
                .setCancelText(dialogModel.negText))
                .setConfirmText(dialogModel.posText)
                .setConfirmListener(new DialogUtils.DialogClickListener() {

                    @Override
                    public boolean onDialogClick(AlertDialog dialog, int clickCode, int which) {
                        if (dialogModels.size() > 0) {
                            CommonMultiDialogModel model = dialogModels.get(0);
                            dialogModels.remove(model);

                            //继续弹下一个
                            showDialog(model);
                        } else {
                            //继续取消，跳去申请取消页面
                            applyCancel((Activity) context, orderInfo, requestCode, dialogModel.hasSpmc);
                        }
                        return true;
                    }
                }).setCancelListener(new DialogUtils.DialogClickListener() {
                    @Override
                    public boolean onDialogClick(AlertDialog dialog, int clickCode, int which) {
                        // Declining any dialog drops the remaining ones, so no later confirm can
                        // reach applyCancel.
                        dialogModels.clear();
                        return true;
                    }
                })
                .setCanceledOnTouchOutside(true)
                .buildAndShow();
    }

    /**
     * 申请取消
     */
    public final void applyCancel(Activity activity, OrderSimpleInfoVO data, int requestCode, boolean hasSpmc) {
        // Callers pass the stored context cast to Activity, and the order id goes to the apply
        // screen along with the request code and spmc flag.
        ApplyCancelOrderActivity.start(activity, data.getId(), requestCode, hasSpmc);
    }
}
