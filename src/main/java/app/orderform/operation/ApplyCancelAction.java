/*
 * Runs the apply-to-cancel flow for an order. handle queues up to two confirm dialogs, built from
 * the order's fresh-bargain cancel tip and its Spmc cancel tip, then either opens
 * ApplyCancelOrderActivity at once or shows the first queued dialog. showDialog shows one dialog
 * at a time: confirming pops and shows the next one, and confirming the last one starts the
 * activity, while declining empties the queue. The fields context, orderInfo, requestCode and
 * dialogQueue carry state from handle into these later dialog callbacks, so handle must run before
 * showDialog.
 */
package app.orderform.operation;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.netease.talnolor.neimodel.OrderSimpleInfoVO;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.orderform.activity.ApplyCancelOrderActivity;
import com.netease.yanxuan.module.orderform.util.CommonMultiDialogModel;

import common.adapter.ItemModel;
import app.dialog.DialogHelper;
import app.ui.dialog.builder.MessageAlertBuilder;
import app.ui.dialog2.DialogUtil;
import app.util3.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请取消订单
 */
public class ApplyCancelAction extends BaseOrderAction {

    /**
     * These three fields are set by each accepted handle call and read later by showDialog and its
     * listeners, so they always reflect the most recent call.
     */
    public OrderSimpleInfoVO orderInfo;
    /**
     * Holds the position argument from handle, not its requestCode, and is passed as the request
     * code when the activity starts after the dialogs.
     */
    public int requestCode;
    public Context context;

    /**
     * Dialogs still to show, in order; the head is removed before it is shown, so while a dialog
     * is visible the list holds only the ones after it.
     */
    public List<CommonMultiDialogModel> dialogQueue = new ArrayList<>();

    @Override
    public boolean handle(Context context, int requestCode, ItemModel item, int position) {
        // Only an Activity context with an order model is accepted; anything else returns false
        // and touches no state.
        if (context instanceof Activity && item != null && item.getDataModel() instanceof OrderSimpleInfoVO) {
            OrderSimpleInfoVO orderInfo = (OrderSimpleInfoVO) item.getDataModel();

            this.context = context;
            this.orderInfo = orderInfo;
            this.requestCode = position;
            // Clearing first keeps entries left from an earlier, unfinished flow from showing up
            // in this one.
            dialogQueue.clear();

            // The fresh-bargain tip is queued first, with no title and hasSpmc false, so when both
            // tips exist it appears before the Spmc one.
            if (orderInfo.getFreshBargainOrderInfo() != null && orderInfo.getFreshBargainOrderInfo().hasFreshBargain
                    && !TextUtils.isEmpty(orderInfo.getFreshBargainOrderInfo().freshBargainOrderCancelDialogTip)) {
                CommonMultiDialogModel dialogModel = new CommonMultiDialogModel();
                dialogModel.content = orderInfo.getFreshBargainOrderInfo().freshBargainOrderCancelDialogTip;
                dialogModel.negText = ResourceUtil.getString(R.string.think_more);
                dialogModel.posText = ResourceUtil.getString(R.string.continue_cancel);
                dialogModel.hasSpmc = false;
                dialogModel.title = null; // 此取消弹框不要标题
                dialogQueue.add(dialogModel);
            }

            if (orderInfo.getSpmcOrderInfo() != null && !TextUtils.isEmpty(orderInfo.getSpmcOrderInfo().orderCancelDialogTip)) {
                CommonMultiDialogModel dialogModel = new CommonMultiDialogModel();
                dialogModel.content = orderInfo.getSpmcOrderInfo().orderCancelDialogTip;
                dialogModel.negText = ResourceUtil.getString(R.string.think_more);
                dialogModel.posText = ResourceUtil.getString(R.string.continue_cancel);
                // This flag reaches the activity only if this dialog is the last one confirmed;
                // with both tips queued the Spmc dialog is last, so its flag is the one used.
                dialogModel.hasSpmc = orderInfo.getSpmcOrderInfo().hasSpmc;
                dialogModel.title = ResourceUtil.getString(R.string.warm_prompt);
                dialogQueue.add(dialogModel);
            }

            // With no tips the activity opens directly with isFromSpmc false; both branches return
            // true.
            if (dialogQueue.size() == 0) {
                startApplyCancelActivity((Activity) context, orderInfo, position, false);
                return true;
            } else {
                CommonMultiDialogModel dialogModel = dialogQueue.get(0);
                dialogQueue.remove(dialogModel);
                showDialog(dialogModel);
            }
            return true;
        }
        return false;
    }

    public final void startApplyCancelActivity(Activity context, OrderSimpleInfoVO orderInfo, int requestCode, boolean isFromSpmc) {
        ApplyCancelOrderActivity.start(context, orderInfo.getId(), requestCode, isFromSpmc);
    }

    /**
     * The title is set only when it is non-empty, so the fresh-bargain dialog, whose title is
     * null, shows none.
     */
    public final void showDialog(final CommonMultiDialogModel dialogModel) {
        MessageAlertBuilder messageAlertBuilder = DialogUtil.newTextBuilder(context);
        if (!TextUtils.isEmpty(dialogModel.title)) {
            messageAlertBuilder.setTitle(dialogModel.title);
        }
        messageAlertBuilder.setMessageText(dialogModel.content)
                .setCancelTextAlias(dialogModel.negText)
                .setConfirmTextAlias(dialogModel.posText)
                .setConfirmListener(new DialogHelper.DialogClickListener() {//确认取消
                    @Override
                    public boolean onDialogClick(AlertDialog dialog, int rsId, int dialogId) {
                        // Example: with both tips, handle shows the fresh-bargain dialog and
                        // leaves one entry; confirming it shows the Spmc dialog and empties the
                        // queue; confirming that starts the activity with the Spmc dialog's
                        // hasSpmc.
                        if (dialogQueue.size() > 0) {
                            CommonMultiDialogModel newDialogModel = dialogQueue.get(0);
                            dialogQueue.remove(newDialogModel);
                            showDialog(newDialogModel);
                        } else {
                            startApplyCancelActivity((Activity) context, orderInfo, requestCode, dialogModel.hasSpmc);
                        }
                        return true;
                    }
                })
                .setCancelListener(new DialogHelper.DialogClickListener() {//取消取消
                    @Override
                    public boolean onDialogClick(AlertDialog dialog, int rsId, int dialogId) {
                        // Declining any dialog ends the flow: the rest of the queue is dropped and
                        // no activity starts.
                        dialogQueue.clear();
                        return true;
                    }
                })
                .setCanceledOnTouchOutside(true)
                .show();
    }
}
