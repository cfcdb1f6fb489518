/*
 * Decides which order-page popup to show and wires its buttons to tracking and activity actions.
 * In MODE_FREE_RETURN_COUPON the constructor sends a leave-form request with this object as
 * callback, and a reply is kept only when its four text fields are filled. The caller passes in
 * the refund and retain payloads through the setters, then calls showOrderPopupIfNeeded. That
 * method prefers the leave-form dialog, then the first-order refund popup, then the retain dialog.
 * Left or cancel buttons record a click and finish the activity, while right or continue buttons
 * record a click and may continue submission.
 */
package app.order.popup;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.dialog2.DialogUtils.DialogClickListener;
import app.dialog.DialogFactory;
import app.dialog.DialogUtil;
import app.dialog3.MessageAlertBuilder;
import app.order.dialog.UnpaidOrderRemindDialog;
import router.SchemeRouter;
import app.tracking3.OrderTracker;
import app.util3.CollectionUtils;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.FirstOrderRefundInitVO;
import com.netease.talnolor.httptask.orderpay.FirstOrderRefundPopWindowVO;
import com.netease.talnolor.httptask.orderpay.LeaveFormOrderCrmModel;
import com.netease.talnolor.httptask.orderpay.LeaveFormOrderRequest;
import com.netease.talnolor.httptask.orderpay.OrderRetainVO;
import com.netease.yanxuan.module.activitydlg.InfoReportManager;
import com.netease.yanxuan.module.activitydlg.others.PanelExtras;
import com.netease.yanxuan.module.pay.activity.OrderCommoditiesActivity;

/**
 * 订单挽留 & 免费退货券 弹窗控制器
 * 统一管理各弹窗的数据拉取、条件判断和展示逻辑
 */
public class OrderRetainPopupController implements HttpCallback {
    public static final int MODE_FREE_RETURN_COUPON = 1;
    public static final int MODE_ORDER_RETAIN = 2;

    /**
     * Chooses the tracking calls and which popups may show; it is set at construction, and the
     * leave-form request is sent only for MODE_FREE_RETURN_COUPON.
     */
    public int mode;

    /**
     * Filled asynchronously by onHttpSuccessResponse and null until then, so a
     * showOrderPopupIfNeeded call made before the reply arrives skips the leave-form dialog.
     */
    public LeaveFormOrderCrmModel leaveFormOrder;
    public FirstOrderRefundInitVO firstOrderRefundInit;
    public OrderRetainVO orderRetain;

    public OrderRetainPopupController(int mode) {
        this.mode = mode;

        if (mode == MODE_FREE_RETURN_COUPON) {
            new LeaveFormOrderRequest().query(this);
        }
    }

    public void setFirstOrderRefundInit(FirstOrderRefundInitVO init) {
        this.firstOrderRefundInit = init;
    }

    public void setOrderRetain(OrderRetainVO retain) {
        this.orderRetain = retain;
    }

    /**
     * 判断是否显示弹窗，如果需要则展示
     * @return true 表示已处理（已展示弹窗）
     */
    public boolean showOrderPopupIfNeeded(Activity activity) {
        // A set leaveFormOrder decides the outcome on its own: if showLeaveFormDialog returns
        // false, no refund or retain popup is tried.
        if (leaveFormOrder != null) {
            return showLeaveFormDialog(activity);
        }

        boolean hasFirstOrderRefund = firstOrderRefundInit != null && firstOrderRefundInit.firstOrderRefundPopWindow != null;
        // showDialog is a Boolean, so it is null-checked before unboxing; a null or false value
        // counts as absent.
        boolean hasOrderRetain = orderRetain != null && orderRetain.showDialog != null && orderRetain.showDialog;

        if (!hasFirstOrderRefund && !hasOrderRetain) {
            return false;
        }

        // The refund popup wins when both payloads exist, and the retain dialog is considered only
        // in MODE_FREE_RETURN_COUPON. Example: in coupon mode with both payloads present, only the
        // refund popup is shown.
        if (hasFirstOrderRefund) {
            showFirstOrderRefundPopup(activity);
        } else if (mode == MODE_FREE_RETURN_COUPON && hasOrderRetain) {
            showRetainDialog(activity, orderRetain);
        }

        return true;
    }

    /**
     * Requires firstOrderRefundInit and its firstOrderRefundPopWindow to be non-null, as
     * showOrderPopupIfNeeded checks first. The exposure is tracked before the dialog is built,
     * with a different tracker call for each mode.
     */
    public final void showFirstOrderRefundPopup(Activity activity) {
        if (mode == MODE_FREE_RETURN_COUPON) {
            FirstOrderRefundPopWindowVO data = firstOrderRefundInit.firstOrderRefundPopWindow;
            if (data != null) {
                OrderTracker.showQefPopup(data.extra, data.type);
            }
        } else if (mode == MODE_ORDER_RETAIN) {
            OrderTracker.showPaySelectQefPopup(firstOrderRefundInit.firstOrderRefundPopWindow.extra);
        }

        // Both buttons go through the click handlers with the activity captured, and setRefundInfo
        // gives the dialog the same popup data that is used for tracking.
        UnpaidOrderRemindDialog dialog = new UnpaidOrderRemindDialog(activity)
                .setLeftButton(v -> onPopupLeftClick(activity, v), true)
                .setRightButton(v -> onPopupRightClick(activity, v), true)
                .setRefundInfo(firstOrderRefundInit.firstOrderRefundPopWindow);
        dialog.show();
    }

    private void onPopupLeftClick(Activity activity, View v) {
        handleLeftClick(v, activity);
    }

    private void onPopupRightClick(Activity activity, View v) {
        handleRightClick(v, activity, firstOrderRefundInit.firstOrderRefundPopWindow);
    }

    /**
     * Does nothing unless showDialog is true, so direct callers get the same guard as
     * showOrderPopupIfNeeded.
     */
    public final void showRetainDialog(Activity activity, OrderRetainVO data) {
        if (data.showDialog == null || !data.showDialog) {
            return;
        }
        // 礼包提醒
        boolean isExistRedEnvelope = !CollectionUtils.isEmpty(data.redPacketList);

        // 优惠券提醒
        boolean isExistCoupon = !(CollectionUtils.isEmpty(data.couponList));

        // A red packet or coupon list selects the DialogFactory layout; otherwise the simpler
        // DialogUtil one is used. Both get the same listeners: cancel records cancelBtn and
        // finishes the activity, and continue only records continueBtn.
        if (isExistRedEnvelope || isExistCoupon) {
            DialogFactory.buildOrderRetainDialog(activity, data, (dialog, which, source) -> {
                OrderTracker.clickOrderRetain(data.cancelBtn, data.extra);
                activity.finish();
                return true;
            }, (dialog, which, source) -> {
                OrderTracker.clickOrderRetain(data.continueBtn, data.extra);
                return true;
            });
        } else {
            DialogUtil.showOrderRetainDialog(activity, data, (dialog, which, source) -> {
                OrderTracker.clickOrderRetain(data.cancelBtn, data.extra);
                activity.finish();
                return true;
            }, (dialog, which, source) -> {
                OrderTracker.clickOrderRetain(data.continueBtn, data.extra);
                return true;
            });
        }
        OrderTracker.showOrderRetain(data.extra);
    }

    public final void handleLeftClick(View v, Activity activity) {
        reportButtonClick(v);
        activity.finish();
    }

    public final void handleRightClick(View v, Activity activity, FirstOrderRefundPopWindowVO firstOrderRefundPopWindow) {
        reportButtonClick(v);
        // Only a popup of type 2 continues the order, and only when the host is an
        // OrderCommoditiesActivity; any other type or host just records the click.
        if (firstOrderRefundPopWindow.type == 2) {
            if (activity instanceof OrderCommoditiesActivity) {
                ((OrderCommoditiesActivity)activity).continueSubmit();
            }
        }
    }

    /**
     * Labels the click with the button's own text, so views that are not a TextView are ignored.
     * The tracker call and the fields it passes depend on mode, and any other mode value reports
     * nothing.
     */
    public final void reportButtonClick(View v) {
        if (!(v instanceof TextView)) {
            return;
        }
        TextView view = (TextView) v;
        if (mode == MODE_FREE_RETURN_COUPON) {
            String btn = view.getText().toString();
            FirstOrderRefundPopWindowVO data = firstOrderRefundInit.firstOrderRefundPopWindow;
            OrderTracker.clickQefPopup(btn, data.type, data.extra);
        } else if (mode == MODE_ORDER_RETAIN) {
            OrderTracker.clickPaySelectQefPopup(view.getText().toString(), firstOrderRefundInit.firstOrderRefundPopWindow.extra);
        }
    }

    @Override
    public void onHttpSuccessResponse(int requestTag, String msg, Object object) {
        // Other response types are ignored. A model missing dialogContent, either button text or
        // popIdStr leaves leaveFormOrder unchanged, so no leave-form dialog will show.
        if (object instanceof LeaveFormOrderCrmModel) {
            LeaveFormOrderCrmModel leaveFormOrderCrmModel = (LeaveFormOrderCrmModel) object;
            if (!TextUtils.isEmpty(leaveFormOrderCrmModel.dialogContent) && !TextUtils.isEmpty(leaveFormOrderCrmModel.leftBtnContent) && !TextUtils.isEmpty(leaveFormOrderCrmModel.rightBtnContent) && !TextUtils.isEmpty(leaveFormOrderCrmModel.popIdStr)) {
                leaveFormOrder = leaveFormOrderCrmModel;
            }
        }
    }

    @Override
    public void onHttpErrorResponse(int requestTag, String errMsg, int errCode, String errCodeMsg) {

    }

    /**
     * Returns false without showing anything when PanelExtras.isNotCrmType rejects the extra,
     * after recording a default CRM show; showOrderPopupIfNeeded then shows no popup at all.
     */
    public final boolean showLeaveFormDialog(Activity activity) {
        if (!PanelExtras.isNotCrmType(leaveFormOrder.extra)) {
            PanelExtras.trackDefaultShowCrmDialog(leaveFormOrder.extra);
            return false;
        }

        MessageAlertBuilder builder;

        // Non-empty tips switch to a left-titled dialog with a custom view that shows the tips;
        // tapping that view records feedback and routes through SchemeRouter.
        if (!TextUtils.isEmpty(leaveFormOrder.tips)) {
            View content = (LayoutInflater.from(activity).inflate(R.layout.dialog_content_orderleave_crm, null));
            ((TextView) (content.findViewById(com.qiyukf.unicorn.R.id.tv_alert_content))).setText(leaveFormOrder.tips);
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderTracker.clickCrmDialogFeedback(leaveFormOrder.popIdStr);
                    SchemeRouter.route(activity,"");
                }
            });

            builder = DialogUtil.createLeftTitleBuilder(activity).setCustomView(content).setContent(leaveFormOrder.dialogContent);
        } else {
            builder = DialogUtil.createBuilder(activity).setMessage(leaveFormOrder.dialogContent);
        }
        // Cancelable and outside-touch cancel are both turned off, so one of the two buttons must
        // be pressed. The right button only records the click; the left one finishes the activity
        // and then records it.
        AlertDialog alertDialog = builder
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setConfirmText(leaveFormOrder.rightBtnContent)
                .setConfirmListener(new DialogClickListener() {
                    @Override
                    public boolean onDialogClick(AlertDialog dialog, int which, int source) {
                        OrderTracker.clickCrmDialog(leaveFormOrder.rightBtnContent, leaveFormOrder.popIdStr);
                        return true;
                    }
                })
                .setCancelText(leaveFormOrder.leftBtnContent)
                .setCancelListener(new DialogClickListener() {
                    @Override
                    public boolean onDialogClick(AlertDialog dialog, int which, int source) {
                        activity.finish();
                        OrderTracker.clickCrmDialog(leaveFormOrder.leftBtnContent, leaveFormOrder.popIdStr);
                        return true;
                    }
                }).buildDialog();
        alertDialog.show();
        // Exposure is reported to InfoReportManager with popIdStr and to the tracker with popIdStr
        // and extra, only after show().
        InfoReportManager.getInstance().reportPopExposure(leaveFormOrder.popIdStr,1);
        OrderTracker.showCrmDialog(leaveFormOrder.popIdStr, leaveFormOrder.extra);
        return true;
    }
}
