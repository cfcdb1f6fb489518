/*
 * Wraps the verify-password AlertDialog from DialogUtil and clears its password field each time it
 * is shown. The PasswordInputView is looked up lazily and cached, and showAndFocus also raises the
 * keyboard on it once it has been found.
 */
package app.password.dialog;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.clearedittext.PasswordInputView;

import app.util3.KeyboardUtil;
import app.ui.dialog.builder.PassWordAlertBuilder;
import app.ui.dialog2.DialogUtil;

public class PayPasswordDialog {

    public AlertDialog dialog;
    public PasswordInputView passwordInput;

    public PayPasswordDialog(@NonNull Activity activity, @Nullable PassWordAlertBuilder.PasswordInputListener listener) {
        dialog = DialogUtil.createVerifyPasswordDialog(activity, listener, 6);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public final void clearPasswordInput() {
        if (passwordInput == null) {
            // The lookup repeats on every call until it returns a view, after which the cached
            // field is reused.
            passwordInput = dialog.findViewById(R.id.view_account_security_input_pay_pwd);
        }
        if (passwordInput != null) {
            passwordInput.setText("");
        }
    }

    public void showAndFocus() {
        show();
        // No keyboard is requested while the password view has not been found.
        if (passwordInput != null) {
            KeyboardUtil.showKeyboard(passwordInput, false, 300);
        }
    }

    public void show() {
        if (dialog == null) return;
        clearPasswordInput();
        dialog.show();
    }

}
