/*
 * Builds a dialog that shows a code from a RushingBuyVerifyCodeView, seeded from a string
 * resource, and asks the user to type it back. The confirm button compares the input with the
 * view's current code and reports the outcome through VerifyCodeListener. The cancel button uses
 * the inherited confirmListener to decide whether to dismiss. setupButtons is not called; both
 * buttons get their own click handlers here.
 */
package app.dialog3;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.dialog2.DialogUtils;
import app.util.ResourceUtil;
import app.util.ToastUtils;

import com.chinaums.pppay.R;
import com.netease.yanxuan.module.goods.view.shopingcart.RushingBuyVerifyCodeView;

public class VerifyCodeDialogBuilder extends BaseInputAlertBuilder<VerifyCodeDialogBuilder>{

    public VerifyCodeListener listener;

    public VerifyCodeDialogBuilder(Context context) {
        super(context);
        // Default labels from string resources, stored in the base text fields that createDialog
        // reads.
        confirmText = ResourceUtil.getString2(R.string.confirm);
        cancelText = ResourceUtil.getString2(R.string.cancel);
    }

    public View createView(Context context) {
        return LayoutInflater.from(this.context).inflate(com.netease.yanxuan.R.layout.dialog_verify_code, null);
    }

    @Override
    public AlertDialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context, com.qiyukf.unicorn.R.style.alert_dialog);
        View view = createView(this.context);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        initDialog(dialog);
        RushingBuyVerifyCodeView codeView = (RushingBuyVerifyCodeView) view.findViewById(com.netease.yanxuan.R.id.cv_verify);
        codeView.setSeed(ResourceUtil.getString2(com.netease.yanxuan.R.string.verify_seed));
        final EditText text = view.findViewById(com.netease.yanxuan.R.id.ev_input);
        Button confirm = view.findViewById(com.qiyukf.unicorn.R.id.btn_alert_positive);
        Button cancel = (Button) view.findViewById(com.qiyukf.unicorn.R.id.btn_alert_negative);
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Confirm stays disabled below two characters; for example, one typed character
                // disables it and two enable it. Before any typing, the state is whatever the
                // layout defines.
                if (s.length() < 2) {
                    confirm.setEnabled(false);
                } else {
                    confirm.setEnabled(true);
                }
            }
        });
        confirm.setText(confirmText);
        cancel.setText(cancelText);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input must match the current code exactly, case included. On a match the
                // listener gets the code and the dialog closes. Otherwise the listener gets both
                // values, a toast is shown and the dialog stays open.
                if (text.getText().toString().equals(codeView.getCode())) {
                    if(listener != null) {
                        listener.onVerifyConfirm(codeView.getCode());
                    }
                    dialog.dismiss();
                }
                else{
                    if(listener != null) {
                        listener.onVerifyError(text.getText().toString(), codeView.getCode());
                    }
                    ToastUtils.show(com.netease.yanxuan.R.string.rushing_buy_error);
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This reads the inherited confirmListener, which setConfirmListener below never
                // changes.
                boolean doDismiss = confirmListener == null || confirmListener.onDialogClick(dialog, v.getId(), clickCode);
                if (doDismiss) {
                    dialog.dismiss();
                }
            }
        });
        return dialog;
    }

    public interface VerifyCodeListener{
        void onVerifyConfirm(String code);
        void onVerifyError(String input, String code);
    }

    public VerifyCodeDialogBuilder setListener(VerifyCodeListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Overridden to ignore its argument; use setListener to react to confirmation.
     */
    @Override
    @Deprecated
    public VerifyCodeDialogBuilder setConfirmListener(DialogUtils.DialogClickListener confirmListener) {
        return this;
    }
}
