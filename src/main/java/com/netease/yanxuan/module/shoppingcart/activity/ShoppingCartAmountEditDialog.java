/*
 * Edits the quantity of one cart item in a text field inside an alert dialog. show records the
 * original amount, and every edit then goes through applySelfLimit on the item; if the item ends
 * up with a different amount, the field is rewritten to match. Cancelling, with either the back
 * key or the cancel button, restores the original amount. Confirming calls the listener and closes
 * the dialog. The dialog is built once in the constructor and show is called for each item.
 */
package com.netease.yanxuan.module.shoppingcart.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import app.dialog2.DialogUtils;
import cart.CartAmountEditable;
import com.netease.yanxuan.R;

public class ShoppingCartAmountEditDialog {
    /**
     * This is the amount captured by show, and it is written back on cancel.
     */
    public int originAmount;
    public CartAmountEditable amountItem;
    public Context context;
    public AlertDialog dialog;
    public View contentView;
    public EditText countEditText;
    public Button positiveButton;
    public Button negativeButton;
    public ConfirmListener confirmListener;
    public AmountChangeListener amountChangeListener;
    public AmountTextWatcher amountWatcher;

    public interface ConfirmListener {
        void onConfirm();
    }

    public ShoppingCartAmountEditDialog(@NonNull Context context) {
        this.context = context;
        initViews();
    }

    /**
     * Touching outside the dialog does not close it, so onCancel fires only for the back key. The
     * cancel handler uses amountItem, which is set only by show.
     */
    public final void initViews() {
        AlertDialog.Builder custom_alert_dialog = new AlertDialog.Builder(context, R.style.dialog_shopcart_amount_edit);
        contentView = LayoutInflater.from(context).inflate(R.layout.view_edit_count_dialog, null);
        custom_alert_dialog.setView(contentView);
        dialog = custom_alert_dialog.create();
        dialog.setCancelable(true);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                amountItem.setCurrentEditAmount(originAmount);
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // The watcher is attached before show has created amountChangeListener, so edits made
        // before then change nothing on the item.
        amountWatcher = new AmountTextWatcher();
        ((EditText) contentView.findViewById(R.id.edit_commodity_count_et)).addTextChangedListener(amountWatcher);
        countEditText = contentView.findViewById(R.id.edit_commodity_count_et);
        negativeButton = contentView.findViewById(R.id.btn_alert_negative);
        positiveButton = contentView.findViewById(R.id.btn_alert_positive);

        negativeButton.setText(R.string.cancel);
        positiveButton.setText(R.string.confirm);
    }

    public void show(@NonNull CartAmountEditable commodity, @NonNull ConfirmListener confirmListener) {
        originAmount = commodity.getOriginAmount();
        amountItem = commodity;
        this.confirmListener = confirmListener;
        // The watcher is detached while the item's edit amount is reset, and attached again before
        // setText. Example: with an original amount of 3, setText("3") runs afterTextChanged,
        // which sees 3 equal to the current amount 3 and only moves the cursor.
        countEditText.removeTextChangedListener(amountWatcher);
        amountChangeListener = new AmountChangeListener() {
            @Override
            public void onAmountChanged(int amount, boolean offShelf) {
                amountItem.applySelfLimit(amount, offShelf);
            }
        };
        amountItem.setCurrentEditAmount(commodity.getOriginAmount());
        countEditText.addTextChangedListener(amountWatcher);
        // This uses the old text length; the selection after setText is set by the watcher.
        countEditText.setSelection(countEditText.getText().length());
        countEditText.setText(String.valueOf(amountItem.getOriginAmount()));
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called first and the dialog is then dismissed in every case.
                if (ShoppingCartAmountEditDialog.this.confirmListener != null) {
                    ShoppingCartAmountEditDialog.this.confirmListener.onConfirm();
                }
                dialog.dismiss();
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取消时恢复为原始数量
                dialog.dismiss();
                // dismiss does not trigger the cancel listener, so the original amount is restored
                // here explicitly.
                amountItem.setCurrentEditAmount(originAmount);
            }
        });
        dialog.show();
        DialogUtils.adjustDialogWindow(dialog);
        countEditText.requestFocus();
    }

    public class AmountTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text reports an amount of 1 but leaves the field empty. Any other text must
            // parse as an int.
            int temp = 0;
            if (s.length() == 0) {
                if (amountChangeListener != null) {
                    amountChangeListener.onAmountChanged(1, false);
                }
            } else {
                temp = Integer.valueOf(s.toString());
                // 数量被限购规则修正后，回写修正后的数量
                if (temp != amountItem.getCurrentEditAmount()) {
                    // Example: the user types 99. If applySelfLimit leaves the current edit amount
                    // at 5, the field is rewritten to "5". That setText runs this method again,
                    // where 5 equals 5, so the loop stops.
                    if (amountChangeListener != null) {
                        amountChangeListener.onAmountChanged(temp, false);
                    }
                    countEditText.setText(String.valueOf(amountItem.getCurrentEditAmount()));
                }
            }
            countEditText.setSelection(countEditText.getText().length());
        }
    }

    /**
     * The watcher always passes false for offShelf.
     */
    public interface AmountChangeListener {
        void onAmountChanged(int amount, boolean offShelf);
    }
}
