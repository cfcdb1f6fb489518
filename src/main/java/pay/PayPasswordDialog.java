/*
 * Wraps a pay-password alert dialog that DialogUtil builds with the given listener and 6 as its
 * last argument. The input view is looked up lazily from the dialog the first time clearInput
 * runs. show() goes through clearInput before displaying, which caches that view, and
 * showWithAnimation relies on this to know which view should get the keyboard.
 */
package pay;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import app.dialog.DialogUtil;
import app.dialog3.PassWordAlertBuilder;
import app.util.KeyboardUtil;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.clearedittext.PasswordInputView;

/**
 * 支付密码输入框对话框封装
 *
 */
public class PayPasswordDialog {
    /**
     * Stays null until clearInput finds it in the dialog; if the layout has no such id, clearing
     * and the keyboard call are both skipped.
     */
    public PasswordInputView passwordInputView;
    public PassWordAlertBuilder.PasswordInputListener callback;
    public AlertDialog dialog;

    /**
     * 构造方法
     *
     * @param context  context
     * @param callback 密码输入的回调
     */
    public PayPasswordDialog( @NonNull Activity context, @Nullable PassWordAlertBuilder.PasswordInputListener callback ) {
        this.callback = callback;
        dialog = DialogUtil.createPayPasswordDialog( context, callback, 6 );
    }

    /**
     * 对话框销毁
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 清空输入内容
     */
    public final void clearInput() {
        if (passwordInputView == null) {
            passwordInputView = dialog.findViewById( R.id.view_account_security_input_pay_pwd );
        }
        if (passwordInputView != null) {
            passwordInputView.setText( "" );
        }
    }

    /**
     * 显示对话框并弹出键盘
     */
    public void showWithAnimation() {
        // show() runs first because it resolves passwordInputView; if dialog is null the view
        // stays null and no keyboard is requested.
        show();
        if (passwordInputView != null) {
            KeyboardUtil.showKeyboard( passwordInputView, false, 300 );
        }
    }

    /**
     * 显示对话框
     */
    public void show() {
        if (dialog == null) {
            return;
        }
        // Clearing before show keeps a reopened dialog from showing the digits typed last time.
        clearInput();
        dialog.show();
    }
}
