/*
 * Runs a quantity editor for one cart item in an AlertDialog, with a text field, plus and minus
 * buttons, and cancel and confirm buttons. The constructor builds the views once, and each show
 * call binds a SelfLimitAmountEditor, records its original amount and installs fresh listeners.
 * Every edit goes through amountChangeListener to cartItem.applySelfLimit, and the field is then
 * rewritten from getCurrentEditAmount, so the editor's value, not the typed text, is the one that
 * counts. Cancelling by back or by the negative button puts the original amount back. Confirm
 * calls ConfirmListener and dismisses.
 */
package app.shoppingcart.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.netease.yanxuan.R;

import app.dialog.DialogHelper;
import cart.promotion.SelfLimitAmountEditor;

/**
 * 购物车数量编辑的Dialog
 */
public class ShoppingCartAmountEditDialog {

    // 数量输入框
    public EditText amountEdit;

    // 数量递增按钮
    public ImageButton addButton;

    // 数量递减按钮
    public ImageButton subtractButton;

    // 取消按钮
    public Button negativeButton;

    // 确认按钮
    public Button positiveButton;

    // Dialog
    public AlertDialog dialog;

    // 弹框View
    public View dialogView;

    // 当前的上下文
    public Context context;

    // 购物车的具体的项
    public SelfLimitAmountEditor cartItem;

    // 数量发生变成时的回调方法
    public AmountChangeListener amountChangeListener;
    public ConfirmListener confirmListener;
    /**
     * Snapshot taken in show; restored into the editor whenever the dialog is cancelled.
     */
    public int originAmount;
    /**
     * One watcher instance, so show can remove it and add it back without stacking duplicates.
     */
    public AmountTextWatcher textWatcher;

    /**
     * @param context 当前的上下文
     */
    public ShoppingCartAmountEditDialog(@NonNull Context context) {
        this.context = context;
        initView();
    }

    /**
     * 初始化View
     */
    public final void initView() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog_shopcart_amount_edit);
        dialogView = LayoutInflater.from(this.context).inflate(R.layout.view_edit_count_dialog, null);
        builder.setView(dialogView);
        dialog = builder.create();
        dialog.setCancelable(true);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                // Restores the editor to the amount captured by the most recent show call.
                cartItem.setCurrentEditAmount(originAmount);
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Added here once and then removed and re-added in each show, so the field always has
        // exactly one registration.
        textWatcher = new AmountTextWatcher();
        ((EditText) dialogView.findViewById(R.id.edit_commodity_count_et))
                .addTextChangedListener(textWatcher);
        addButton = dialogView.findViewById(R.id.add_commodity_count_btn);
        subtractButton = dialogView.findViewById(R.id.subtract_commodity_count_btn);
        amountEdit = dialogView.findViewById(R.id.edit_commodity_count_et);
        negativeButton = dialogView.findViewById(R.id.btn_alert_negative);
        positiveButton = dialogView.findViewById(R.id.btn_alert_positive);
        negativeButton.setText(R.string.cancel);
        positiveButton.setText(R.string.confirm);
    }

    /**
     * 弹出Dialog
     *
     * @param cartItem        对应的购物车项
     * @param confirmListener Dialog的事件回调监听
     */
    public void show(@NonNull SelfLimitAmountEditor cartItem, @NonNull ConfirmListener confirmListener) {
        originAmount = cartItem.getOriginAmount();
        this.cartItem = cartItem;
        this.confirmListener = confirmListener;
        // Detached while the editor is reset, and reattached before the field is set, so the reset
        // text is checked against the already-reset editor.
        amountEdit.removeTextChangedListener(textWatcher);
        // 设置数量被更改后的回调事件
        amountChangeListener = new AmountChangeListener() {
            @Override
            public void onAmountChanged(int amount, boolean isAutoChanged) {
                cartItem.applySelfLimit(amount, isAutoChanged);
                // Minus stays usable only while the editor's amount is above 1.
                subtractButton.setEnabled(ShoppingCartAmountEditDialog.this.cartItem.getCurrentEditAmount() > 1);
            }

        };
        cartItem.setCurrentEditAmount(cartItem.getOriginAmount());
        amountEdit.addTextChangedListener(textWatcher);
        amountEdit.setSelection(amountEdit.getText().length());
        // The watcher fires on this setText, finds the value equal to the reset editor amount, and
        // only moves the caret to the end.
        amountEdit.setText(String.valueOf(this.cartItem.getOriginAmount()));
        subtractButton.setEnabled(this.cartItem.getOriginAmount() > 1);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    // The plus path passes isAutoChanged true and the minus path false; whatever
                    // amount applySelfLimit leaves is what the field then shows.
                    amountChangeListener.onAmountChanged(
                            ShoppingCartAmountEditDialog.this.cartItem.getCurrentEditAmount() + 1, true);
                }
                // Re-entering the watcher here does nothing further, because the text now equals
                // the editor amount. Example: editor at 3 ends at 4, and the text becomes "4".
                amountEdit.setText(String.valueOf(
                        ShoppingCartAmountEditDialog.this.cartItem.getCurrentEditAmount()));
            }
        });
        subtractButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    amountChangeListener.onAmountChanged(
                            ShoppingCartAmountEditDialog.this.cartItem.getCurrentEditAmount() - 1, false);
                }
                amountEdit.setText(String.valueOf(
                        ShoppingCartAmountEditDialog.this.cartItem.getCurrentEditAmount()));
            }
        });
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                // dismiss does not trigger the cancel listener, so the confirmed amount stays in
                // the editor.
                dialog.dismiss();
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Back cancels the dialog, and the cancel listener restores it the same way.
                ShoppingCartAmountEditDialog.this.cartItem.setCurrentEditAmount(originAmount);
            }
        });
        dialog.show();
        DialogHelper.adjustDialogWidth(dialog);
        amountEdit.requestFocus();
    }

    /**
     * 监听ET变化
     */
    public class AmountTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty field applies amount 1 but leaves the text empty, so the user can keep
            // typing.
            if (s.length() == 0) {
                if (amountChangeListener != null) {
                    amountChangeListener.onAmountChanged(1, false);
                }
            } else {
                // Text that is not a valid int throws NumberFormatException here.
                int value = Integer.valueOf(s.toString());
                // This equality check ends the recursion from the setText below. Example: typing
                // "50" with the editor ending at 20 rewrites the field to "20", and the nested
                // call sees 20 equal 20 and stops.
                if (value != cartItem.getCurrentEditAmount()) {
                    if (amountChangeListener != null) {
                        amountChangeListener.onAmountChanged(value, false);
                    }
                    amountEdit.setText(String.valueOf(ShoppingCartAmountEditDialog.this.cartItem.getCurrentEditAmount()));
                }
            }
            amountEdit.setSelection(amountEdit.getText().length());
        }
    }

    /**
     * 弹框项目被数量被修改的回调的方法
     */
    public interface AmountChangeListener {
        /**
         * In the shown code, isAutoChanged is true only for the plus button.
         */
        void onAmountChanged(int amount, boolean isAutoChanged);
    }

    /**
     * 确认按钮的回调
     */
    public interface ConfirmListener {
        void onConfirm();
    }
}
