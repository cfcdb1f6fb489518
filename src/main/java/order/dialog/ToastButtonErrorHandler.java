/*
 * Shows a dialog described by the server with one or two buttons, then maps the chosen button's
 * btnType to a presenter action. handleError takes the freshman-bargain message out of the error
 * JSON; the static showToast does the same for a message that is already parsed. With one button,
 * this handler is the listener and reads toastBtn. With two buttons, each anonymous listener first
 * stores its own button in toastBtn and then calls handleButton.
 */
package order.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.dialog.DialogUtil;
import app.dialog2.DialogUtils;
import app.util.JsonUtil;
import app.util3.CollectionUtils;

import com.netease.talnolor.httptask.orderpay.OrderErrorMsgBean;
import com.netease.talnolor.httptask.orderpay.OrderSubmitErrorMsgBean;
import com.netease.talnolor.httptask.orderpay.OrderToastBtnVO;
import com.netease.yanxuan.module.pay.presenter.ordercommodity.OrderCommoditiesPresenter;

import java.util.List;

/**
 * 订单异常相关，有一个或两个按钮
 */
public class ToastButtonErrorHandler extends OrderErrorHandler implements DialogUtils.DialogClickListener {

    /**
     * The single button shown, or in a two-button dialog the button last clicked. onDialogClick
     * and handleButton act on it.
     */
    public OrderToastBtnVO toastBtn;
    /**
     * Set from the second button each time a two-button dialog is shown. A single-button dialog
     * does not change it, so it keeps its earlier value, which is 0 at the start.
     */
    public int btnForceType;

    /**
     * Each call builds a new handler, so no state is shared between dialogs.
     */
    public static void showToast(Activity activity, OrderSubmitErrorMsgBean msg, OrderCommoditiesPresenter commoditiesPresenter) {
        new ToastButtonErrorHandler(commoditiesPresenter).showButtons(activity, msg);
    }

    public ToastButtonErrorHandler(OrderCommoditiesPresenter presenter) {
        super(presenter);
    }

    @Override
    public void handleError(Activity activity, String errorMsg) {
        // Nothing is shown for empty text, a failed parse, or a message without the
        // freshman-bargain part.
        if (!TextUtils.isEmpty(errorMsg)) {
            OrderErrorMsgBean messageBean = JsonUtil.parseObject(errorMsg, OrderErrorMsgBean.class);
            if (messageBean != null && messageBean.getFreshManBargainErrorMsg() != null) {
                OrderSubmitErrorMsgBean submitErrorMsgBean = messageBean.getFreshManBargainErrorMsg();
                showButtons(activity, submitErrorMsgBean);
            }
        }
    }

    /**
     * messageBean must be non-null. A null or empty button list returns early, and a list of any
     * size other than 1 or 2 shows nothing.
     */
    public void showButtons(Activity activity, OrderSubmitErrorMsgBean messageBean) {
        List<OrderToastBtnVO> btnList = messageBean.btnList;
        if (CollectionUtils.isEmpty(btnList)) {
            return;
        }

        if (btnList.size() == 1) {
            final OrderToastBtnVO btn = btnList.get(0);
            // The title is hidden when empty. The confirm button is hidden, so the button's name
            // goes on the only visible (cancel) button. Its btnType is used as the click code.
            DialogUtil.createLeftTitleBuilder(activity)
                    .setTitle(messageBean.tittle)
                    .setVisibility(TextUtils.isEmpty(messageBean.tittle) ? View.GONE : View.VISIBLE)
                    .setGravity(Gravity.LEFT)
                    .setContent(messageBean.content)
                    .setClickCode(btn.btnType)
                    .setCancelText(btn.btnName)
                    .setCanceledOnTouchOutside(false)
                    .setCancelListener(this)
                    .setHideConfirm(true)
                    .buildAndShow();
            // onDialogClick reads this field when the single button is clicked.
            this.toastBtn = btn;

        } else if (btnList.size() == 2) {
            final OrderToastBtnVO firstBtn = btnList.get(0);
            final OrderToastBtnVO secondBtn = btnList.get(1);
            // Stored before the dialog is built, so getBtnForceType reports the second button even
            // if nothing has been clicked yet.
            btnForceType = secondBtn.btnForceType;
            // Click code 0 is passed here rather than a button's btnType.
            DialogUtil.createLeftTitleBuilder(activity)
                    .setTitle(messageBean.tittle)
                    .setVisibility(TextUtils.isEmpty(messageBean.tittle) ? View.GONE : View.VISIBLE)
                    .setContent(messageBean.content)
                    .setClickCode(0)
                    .setCancelText(firstBtn.btnName)
                    .setCancelListener(new DialogUtils.DialogClickListener() {
                        @Override
                        public boolean onDialogClick(AlertDialog dialog, int eventType, int buttonID) {
                            // toastBtn is updated before handling, so it always names the last
                            // clicked button.
                            toastBtn = firstBtn;
                            handleButton(toastBtn);
                            return true;
                        }
                    })
                    .setConfirmText(secondBtn.btnName)
                    .setConfirmListener(new DialogUtils.DialogClickListener() {
                        @Override
                        public boolean onDialogClick(AlertDialog dialog, int eventType, int buttonID) {
                            toastBtn = secondBtn;
                            handleButton(toastBtn);
                            return true;
                        }
                    })
                    .setCanceledOnTouchOutside(false)
                    .setHideConfirm(false)
                    .buildAndShow();
        }
    }

    public final void handleButton(OrderToastBtnVO btn) {
        // Type 0 and any unknown type do nothing. For example, btnType 3 with btnForceType 5 calls
        // submitWithForceType(5).
        switch (btn.btnType) {
            case 0:
                break;
            // 回到购物车
            case 1:
                presenter.returnToShoppingCart();
                break;
            // 跳转
            case 2:
                presenter.jumpWithScheme(btn.btnScheme);
                break;
            // 带强制类型直接提交
            case 3:
                presenter.submitWithForceType(btn.btnForceType);
                break;
            // 重刷订单
            case 4:
                presenter.refreshOrder();
                break;
            // 带强制类型重刷订单
            case 5:
                presenter.refreshOrderWithForceType(btn.btnForceType);
                break;
            default:
                break;
        }
    }

    /**
     * Returns the second button's force type from the latest two-button dialog, or 0 if no such
     * dialog has been shown.
     */
    public int getBtnForceType() {
        return btnForceType;
    }

    /**
     * Used only for the single-button dialog. The click arguments are ignored, and the button
     * shown is handled.
     */
    @Override
    public boolean onDialogClick(AlertDialog dialog, int eventType, int buttonID) {
        handleButton(toastBtn);
        return true;
    }
}
