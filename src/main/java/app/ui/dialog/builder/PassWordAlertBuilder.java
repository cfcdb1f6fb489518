/*
 * Builds a payment-password dialog around a PasswordInputView with cancel and forget-password
 * actions. Settings are gathered through chained setters and applied once in create. create
 * inflates the layout, applies the cancel and soft-keyboard options, caps the input length, and
 * wires the two buttons and a text watcher. The watcher reports the password when the text reaches
 * maxLength. The length filter copies maxLength at create time, while the watcher reads the field
 * on every edit, so maxLength should be set before create. show is create followed by
 * DialogHelper.toApplicationPanel.
 */
package app.ui.dialog.builder;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.clearedittext.PasswordInputView;

import app.dialog.DialogHelper;
import app.util3.ResourceUtil;

/**
 * 支付密码输入弹框构建类
 */
public final class PassWordAlertBuilder {
    /**
     * 密码输入的最大长度
     */
    private int maxLength;

    private Context context;

    /**
     * 取消按钮的文案
     */
    private String cancelText;
    /**
     * 忘记密码的文案
     */
    private String forgetPwdText;
    /**
     * 取消按钮、忘记密码点击回调中传入的弹框类型
     */
    private int dialogType;

    private DialogHelper.DialogClickListener cancelListener;

    private DialogHelper.DialogClickListener forgetListener;

    private PasswordInputListener inputListener;

    private boolean cancelable;

    private boolean canceledOnTouchOutside;
    /**
     * 弹窗时自动弹出软键盘
     */
    private boolean softInputAdjust;

    public PassWordAlertBuilder(Context context) {
        this.context = context;
        // Default of six characters; it sets both the input cap and the length at which
        // onPasswordEntered fires.
        this.maxLength = 6;

        this.cancelText = ResourceUtil.getString(R.string.cancel);
        this.forgetPwdText = ResourceUtil.getString(R.string.account_security_forget_pay_pwd_tip);

        // Together with the next setting: the back key may cancel the dialog, but touches outside
        // it do not.
        this.cancelable = true;

        this.canceledOnTouchOutside = false;

        this.softInputAdjust = true;
    }

    public AlertDialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.alert_dialog);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_input_pay_pwd, null);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        //adjustDialogWidth 重新布局
        DialogHelper.adjustDialogWidth(dialog);
        dialog.setCancelable(cancelable);

        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

        // On by default, so the keyboard is asked to be visible as soon as the dialog window gets
        // focus.
        if (softInputAdjust) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }

        //取消、忘记密码、输入框
        final TextView cancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        final TextView forgetPwd = (TextView) dialogView.findViewById(R.id.tv_forget_pwd);
        final PasswordInputView passwordInputView = (PasswordInputView) dialogView.findViewById(R.id.view_account_security_input_pay_pwd);

        cancel.setText(cancelText);
        forgetPwd.setText(forgetPwdText);

        //设置密码输入的长度
        InputFilter[] inputFilters = passwordInputView.getFilters();
        InputFilter[] newFilters = null;
        if (inputFilters != null) {
            boolean hasInputLengthFilter = false;
            for (int i = 0; i < inputFilters.length; i++) {
                if (inputFilters[i] instanceof InputFilter.LengthFilter) {
                    // Only the first LengthFilter found is replaced, and the search stops there.
                    inputFilters[i] = new InputFilter.LengthFilter(maxLength);
                    hasInputLengthFilter = true;
                    break;
                }
            }
            int newLength = hasInputLengthFilter ? inputFilters.length : inputFilters.length + 1;
            newFilters = new InputFilter[newLength];

            System.arraycopy(inputFilters, 0, newFilters, 0, inputFilters.length);
            if (!hasInputLengthFilter) {
                newFilters[newFilters.length - 1] = new InputFilter.LengthFilter(maxLength);
            }
        } else {
            // When the view reports no filter array, the length filter becomes the only filter.
            newFilters = new InputFilter[1];
            newFilters[newFilters.length - 1] = new InputFilter.LengthFilter(maxLength);
        }
        passwordInputView.setFilters(newFilters);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap dismisses unless the cancel listener returns false; dialogType is passed
                // as the position argument.
                boolean shouldDismiss = true;
                if (cancelListener != null) {
                    shouldDismiss = cancelListener.onDialogClick(dialog, v.getId(), dialogType);
                }
                if (shouldDismiss) {
                    dialog.dismiss();
                }
            }
        });

        forgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same dismiss rule for forget-password, decided by forgetListener and also
                // passing dialogType.
                boolean shouldDismiss = true;
                if (forgetListener != null) {
                    shouldDismiss = forgetListener.onDialogClick(dialog, v.getId(), dialogType);
                }
                if (shouldDismiss) {
                    dialog.dismiss();
                }
            }
        });

        passwordInputView.addTextChangedListener(new TextWatcher() {

            // Text length after the previous edit, starting at 0, so the watcher can see when the
            // text first reaches maxLength.
            private int previousLength;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 仅当输入长度达到最大长度且上次长度小于最大长度时回调输入完成
                if (s.length() == maxLength && previousLength < maxLength) {
                    if (inputListener != null) {
                        inputListener.onPasswordEntered(s.toString());
                    }
                }
                // Updated after the check, so the next edit compares against this length. With
                // maxLength 6: typing the sixth digit (previous 5) fires; a later edit that keeps
                // 6 characters does not; deleting to 5 and typing again fires again.
                previousLength = s.length();
            }
        });
        return dialog;
    }

    public AlertDialog show() {
        AlertDialog dialog = create();
        DialogHelper.toApplicationPanel(dialog);
        return dialog;
    }

    /**
     * Read by create when it builds the length filter, so it should be set before that call.
     */
    public PassWordAlertBuilder setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        return this;
    }

    public PassWordAlertBuilder setInputListener(PasswordInputListener inputListener) {
        this.inputListener = inputListener;
        return this;
    }

    public PassWordAlertBuilder setForgetListener(DialogHelper.DialogClickListener forgetListener) {
        this.forgetListener = forgetListener;
        return this;
    }

    /**
     * Receives the whole entered text once its length reaches maxLength.
     */
    public interface PasswordInputListener {
        void onPasswordEntered(String pwd);
    }
}
