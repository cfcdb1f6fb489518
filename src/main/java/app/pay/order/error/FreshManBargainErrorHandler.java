/*
 * Shows the new-customer bargain error from the error JSON as a dialog with one or two
 * server-defined buttons. The tapped button's btnType is turned into a presenter action through
 * handleButton. The pendingButton field names the button to act on: the one-button path sets it
 * after showing the dialog and onDialogClick reads it, while each two-button listener sets it just
 * before calling handleButton. A button list that is empty, or longer than two, shows nothing.
 */
package app.pay.order.error;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.netease.talnolor.httptask.orderpay.OrderErrorMsgBean;
import com.netease.talnolor.httptask.orderpay.OrderSubmitErrorMsgBean;
import com.netease.talnolor.httptask.orderpay.OrderToastBtnVO;
import com.netease.yanxuan.module.pay.presenter.ordercommodity.OrderCommoditiesPresenter;

import app.dialog.DialogHelper;
import app.ui.dialog.builder.BaseAlertBuilder;
import app.ui.dialog.builder.MessageAlertBuilder;
import app.ui.dialog2.DialogUtil;
import app.util3.JsonUtil;
import util.collection.CollectionUtils2;

import java.util.List;

/**
 * 新人砍价活动提交错误
 */
public class FreshManBargainErrorHandler extends BaseOrderErrorHandler implements DialogHelper.DialogClickListener {
    public FreshManBargainErrorHandler(OrderCommoditiesPresenter orderPresenter) {
        super(orderPresenter);
    }

    /**
     * onDialogClick relies on this being set, because handleButton reads its btnType.
     */
    public OrderToastBtnVO pendingButton;

    @Override
    public void handleError(Activity activity, String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            OrderErrorMsgBean orderErrorMsgBean = JsonUtil.parseObject(errorMsg, OrderErrorMsgBean.class);
            if (orderErrorMsgBean != null && orderErrorMsgBean.getFreshManBargainErrorMsg() != null) {
                OrderSubmitErrorMsgBean freshManBargainErrorMsg = orderErrorMsgBean.getFreshManBargainErrorMsg();
                final List<OrderToastBtnVO> btnList = freshManBargainErrorMsg.btnList;
                // A null or empty button list ends handling without any dialog.
                if (CollectionUtils2.isCollectionEmpty(btnList)) {
                    return;
                }
                // In the one-button case the handler itself is the cancel listener, so the tap
                // arrives through onDialogClick.
                if (btnList.size() == 1) {
                    final OrderToastBtnVO btn = btnList.get(0);
                    MessageAlertBuilder builder = DialogUtil.newTextBuilder(activity);
                    builder.setTitle(freshManBargainErrorMsg.tittle);
                    //title为空就不显示
                    builder.setTitleVisibility(TextUtils.isEmpty(freshManBargainErrorMsg.tittle) ? View.GONE : View.VISIBLE);
                    //配置为左对齐
                    builder.setGravity(Gravity.LEFT);
                    builder.setMessageText(freshManBargainErrorMsg.content);
                    // The button's btnType is also passed as the dialog position.
                    builder.setDialogPosition(btn.btnType)
                            .setCancelTextStringAlias(btn.btnName)
                            .setCanceledOnTouchOutside(false)
                            .setCancelListener(this)
                            .setSingleButton(true)
                            .show();
                    // Assigned after show(). The click that reads it can only come later from the
                    // user, so the value is in place by then.
                    pendingButton = btn;
                } else if (btnList.size() == 2) {
                    // The first button becomes the cancel side and the second the confirm side.
                    final OrderToastBtnVO secondBtn = btnList.get(1);
                    final OrderToastBtnVO firstBtn = btnList.get(0);

                    MessageAlertBuilder builder = DialogUtil.newTextBuilder(activity);
                    builder.setTitle(freshManBargainErrorMsg.tittle);
                    //title为空就不显示
                    builder.setTitleVisibility(TextUtils.isEmpty(freshManBargainErrorMsg.tittle) ? View.GONE : View.VISIBLE);
                    // Unlike the one-button case, no left gravity is set here.
                    builder.setMessageText(freshManBargainErrorMsg.content);
                    // The position is fixed at 0, whatever the button types are.
                    BaseAlertBuilder alertBuilder = builder.setDialogPosition(0);
                    alertBuilder.setCancelTextAlias(firstBtn.btnName);
                    alertBuilder.setCancelListener(new DialogHelper.DialogClickListener() {
                                @Override
                                public boolean onDialogClick(AlertDialog dialog, int which, int errorType) {
                                    // Records the tapped button, so pendingButton always reflects
                                    // the last choice.
                                    pendingButton = firstBtn;
                                    handleButton(pendingButton);
                                    return true;
                                }
                            });
                    alertBuilder.setConfirmTextAlias(secondBtn.btnName);
                    alertBuilder.setConfirmListener(new DialogHelper.DialogClickListener() {
                                @Override
                                public boolean onDialogClick(AlertDialog dialog, int which, int errorType) {
                                    // Same as the cancel side, but for the second button.
                                    pendingButton = secondBtn;
                                    handleButton(pendingButton);
                                    return true;
                                }
                            });
                    alertBuilder.setCanceledOnTouchOutside(false)
                            .setSingleButton(false).show();
                }
            }
        }
    }

    /**
     * Maps btnType to an action: 0 does nothing, 1 returns to the cart, 2 opens btnScheme, and 3
     * resubmits with btnForceType. Any other value falls through with no action. For example, a
     * button with btnType 3 and btnForceType 1 calls submitWithForceType(1).
     */
    public final void handleButton(OrderToastBtnVO btn) {
        switch (btn.btnType) {
            case 0:
                break;
            case 1:
                orderPresenter.returnToShoppingCart();
                break;
            case 2:
                orderPresenter.jumpWithScheme(btn.btnScheme);
                break;
            case 3:
                orderPresenter.submitWithForceType(btn.btnForceType);
                break;
        }
    }

    @Override
    public boolean onDialogClick(AlertDialog dialog, int which, int errorType) {
        // Reached only from the one-button dialog, which stored its button in pendingButton.
        handleButton(pendingButton);
        return true;
    }
}
