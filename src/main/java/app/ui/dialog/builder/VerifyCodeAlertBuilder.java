/*
 * Builds a confirmation dialog that asks the user to retype the code displayed by a
 * RushingBuyVerifyCodeView before continuing. buildDialog inflates the layout, seeds the code view
 * from a string resource, and disables the positive button while the input is shorter than 2
 * characters. On a positive click it compares the input with the code view's code. A match reports
 * onVerifyConfirm and dismisses the dialog; a mismatch reports onVerifyError, shows a short error
 * toast and leaves the dialog open. The negative button consults the inherited confirmListener
 * before dismissing.
 */
package app.ui.dialog.builder;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.dialog.DialogHelper;
import app.util3.ResourceUtil;
import app.util3.ToastUtil2;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.view.shopingcart.RushingBuyVerifyCodeView;

public class VerifyCodeAlertBuilder extends TextAlertBuilder {
    /**
     * Callbacks from the positive button: onVerifyConfirm receives the expected code after a
     * match, and onVerifyError receives the typed text and the expected code after a mismatch.
     */
    public interface VerifyCodeListener {
        void onVerifyConfirm(String code);

        void onVerifyError(String input, String code);
    }

    public VerifyCodeListener listener;

    public VerifyCodeAlertBuilder(Context context) {
        super(context);
        // Sets default labels from string resources, so both buttons have text unless a caller
        // replaces them before buildDialog.
        this.confirmText = ResourceUtil.getString3(R.string.confirm);
        this.cancelText = ResourceUtil.getString3(R.string.cancel);
    }

    public View createContentView(Context context) {
        return LayoutInflater.from(this.context).inflate(R.layout.dialog_verify_code, null);
    }

    public VerifyCodeAlertBuilder setListener(VerifyCodeListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public AlertDialog buildDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context, R.style.alert_dialog);

        final View view = createContentView(this.context);
        builder.setView(view);

        final AlertDialog dialog = builder.create();
        applyDialogOptions(dialog);

        final RushingBuyVerifyCodeView verifyCodeView = view.findViewById(R.id.cv_verify);
        // The code view is seeded before any click handler can run, because every positive click
        // reads getCode.
        verifyCodeView.setSeed(ResourceUtil.getString3(R.string.verify_seed));
        final EditText input = view.findViewById(R.id.ev_input);
        final Button positiveButton = view.findViewById(R.id.btn_alert_positive);
        final Button negativeButton = view.findViewById(R.id.btn_alert_negative);

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length is the only check here: "a" disables the button and "ab" enables it,
                // whatever the length of the displayed code; before the first edit, the button
                // keeps its state from the layout.
                if (s.length() < 2) {
                    positiveButton.setEnabled(false);
                } else {
                    positiveButton.setEnabled(true);
                }
            }
        });

        positiveButton.setText(this.confirmText);
        negativeButton.setText(this.cancelText);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An exact, case-sensitive String.equals match against the code view's current
                // code, so extra spaces or a different letter case count as a mismatch.
                if (input.getText().toString().equals(
                        verifyCodeView.getCode())) {
                    if (listener != null) {
                        listener.onVerifyConfirm(verifyCodeView.getCode());
                    }
                    // Dismisses after the callback, so the listener runs while the dialog is still
                    // showing.
                    dialog.dismiss();
                } else {
                    if (listener != null) {
                        listener.onVerifyError(input.getText().toString(), verifyCodeView.getCode());
                    }
                    // No dismiss on a mismatch, so the user can edit the input and try again.
                    ToastUtil2.showShort(R.string.rushing_buy_error);
                }
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean callDismiss = true;
                if (confirmListener != null) {
                    // Dismisses when the listener returns true or when no listener is set; a false
                    // return keeps the dialog open.
                    callDismiss = confirmListener.onDialogClick(dialog, v.getId(), dialogPosition);
                }
                if (callDismiss) {
                    dialog.dismiss();
                }
            }
        });
        return dialog;
    }

    @Deprecated
    public VerifyCodeAlertBuilder setNegativeListenerCompat(DialogHelper.DialogClickListener listener) {
        return this;
    }

    @Override
    @Deprecated
    public BaseAlertBuilder setNegativeListener(DialogHelper.DialogClickListener listener) {
        setNegativeListenerCompat(listener);
        return this;
    }

}
