/*
 * Builds a stand-alone payment-password dialog with a cancel link, a forgot-password link and a
 * PasswordInputView. The constructor sets the defaults: length 6, texts from resources,
 * cancelable, not cancelled by an outside touch, and the keyboard requested. createDialog applies
 * the window settings, enforces a length filter on the input, wires the two links and watches the
 * text. inputCallback fires whenever the text grows to maxLength. show builds the dialog and
 * returns the result of DialogUtils.reduceDialogToApplicationPanel.
 */
package app.dialog3;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.chinaums.pppay.R;
import com.netease.yanxuan.common.view.clearedittext.PasswordInputView;

import app.dialog2.DialogUtils;
import app.util.ResourceUtil;

import java.util.Arrays;

/**
 * 输入支付密码对话框
 */
public final class PassWordAlertBuilder {

    public Context context;
    public String cancelText;
    public String forgetPwdTip;
    public boolean cancelable;
    public boolean adjustSoftInput;
    public boolean canceledOnTouchOutside;
    /**
     * This value is passed unchanged as the third argument to both link listeners. It defaults to
     * 0.
     */
    public int clickPosition;
    public int maxLength;
    /**
     * A null listener means a cancel click always closes the dialog. Otherwise the dialog closes
     * only when the listener returns true.
     */
    public DialogUtils.DialogClickListener cancelListener;
    public DialogUtils.DialogClickListener forgetListener;
    public PasswordInputListener inputCallback;

    public PassWordAlertBuilder(Context context) {
        this.context = context;
        // setMaxLength can change this value, and it must be called before createDialog for the
        // input filter to use it.
        this.maxLength = 6;
        this.cancelText = ResourceUtil.getString(R.string.cancel);
        this.forgetPwdTip = ResourceUtil.getString(com.netease.yanxuan.R.string.account_security_forget_pay_pwd_tip);
        cancelable = true;
        canceledOnTouchOutside = false;
        adjustSoftInput = true;
    }

    public AlertDialog createDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, com.qiyukf.unicorn.R.style.alert_dialog);
        final View view = LayoutInflater.from(context).inflate(com.netease.yanxuan.R.layout.dialog_input_pay_pwd, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        DialogUtils.adjustDialogWindow(dialog);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        if (adjustSoftInput) {
            //弹出软键盘
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }

        //获取控件引用
        final TextView tv_cancel = (TextView) view.findViewById(com.netease.yanxuan.R.id.tv_cancel);
        final TextView forgetPwd = (TextView) view.findViewById(com.netease.yanxuan.R.id.tv_forget_pwd);
        final PasswordInputView pwdInputLayout = (PasswordInputView) view.findViewById(com.netease.yanxuan.R.id.view_account_security_input_pay_pwd);
        tv_cancel.setText(cancelText);
        forgetPwd.setText(forgetPwdTip);
        //设置最大限制长度
        InputFilter[] filters = pwdInputLayout.getFilters();
        boolean needAddFilter = true;
        if (filters != null) {
            for (int i = 0; i < filters.length; i++) {
                InputFilter filter = filters[i];
                if (filter instanceof InputFilter.LengthFilter) {
                    needAddFilter = false;
                    filters[i] = new InputFilter.LengthFilter(maxLength);
                    break;
                }
            }
            if (needAddFilter) {
                // The array is copied one slot longer so the existing filters are kept ahead of
                // the new length filter.
                filters = Arrays.copyOf(filters, filters.length + 1);
                filters[filters.length - 1] = new InputFilter.LengthFilter(maxLength);
            }
        } else {
            filters = new InputFilter[] { new InputFilter.LengthFilter(maxLength) };
        }
        pwdInputLayout.setFilters(filters);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean autoDismiss = cancelListener == null || cancelListener.onDialogClick(dialog, v.getId(), clickPosition);
                if (autoDismiss) {
                    dialog.dismiss();
                }
            }
        });

        forgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean autoDismiss = forgetListener == null || forgetListener.onDialogClick(dialog, v.getId(), clickPosition);
                if (autoDismiss) {
                    dialog.dismiss();
                }
            }
        });
        // 设置监听
        pwdInputLayout.addTextChangedListener(new TextWatcher() {
            // This is the text length seen on the previous change. It starts at 0 for each dialog.
            int previousLength = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The callback fires only on a change from below maxLength to exactly maxLength.
                // With 6, typing the sixth digit (5 to 6) fires it, deleting one and retyping
                // fires it again, and a change that stays at 6 does not. maxLength is read here at
                // event time, unlike the filter, which was fixed when the dialog was built.
                if (s.length() == maxLength && previousLength < maxLength && inputCallback != null) {
                    inputCallback.onPasswordInput(s.toString());
                }
                previousLength = s.length();
            }
        });
        return dialog;
    }

    public AlertDialog show(){
        AlertDialog dialog = createDialog();
        return DialogUtils.reduceDialogToApplicationPanel(dialog);
    }

    public PassWordAlertBuilder setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        return this;
    }

    public PassWordAlertBuilder setInputCallback(PasswordInputListener inputCallback) {
        this.inputCallback = inputCallback;
        return this;
    }

    public PassWordAlertBuilder setForgetListener(DialogUtils.DialogClickListener forgetListener) {
        this.forgetListener = forgetListener;
        return this;
    }

    public interface PasswordInputListener {
        void onPasswordInput(String pwd);
    }
}
