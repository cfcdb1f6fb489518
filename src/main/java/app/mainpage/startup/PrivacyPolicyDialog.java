/*
 * Holds at most one privacy policy dialog built from the policy's text, and show ignores calls
 * while a dialog is held. Confirming stores the home privacy flag and a privacy version before
 * calling the caller's confirm listener, while cancelling only calls the cancel listener. Both
 * buttons then dismiss and release the dialog so it can be shown again.
 */
package app.mainpage.startup;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.httptask.splash.PrivatePolicy;

import app.dialog.DialogHelper;
import app.ui.dialog2.DialogUtil;

/**
 * 隐私协议弹窗处理
 */
public class PrivacyPolicyDialog {

    public AlertDialog dialog;

    public PrivatePolicy policy;

    public PrivacyPolicyDialog(PrivatePolicy policy) {
        this.policy = policy;
    }

    public final void dismiss() {
        if (dialog == null) {
            return;
        }

        if (!dialog.isShowing()) {
            return;
        }

        // Errors from dismissing are swallowed so the field below is still released.
        try {
            dialog.dismiss();
        } catch (Throwable t) {
        }
        dialog = null;
    }

    public void show(Context context, final DialogHelper.DialogClickListener confirmListener, final DialogHelper.DialogClickListener cancelListener) {

        // A held dialog blocks a second one from being created.
        if (dialog != null) {
            return;
        }

        // 显示隐私协议对话框
        dialog = DialogUtil.createPrivacyDialog(context, policy != null ? policy.textVO : null, new DialogHelper.DialogClickListener() {
            @Override
            public boolean onDialogClick(AlertDialog dialog, int button, int which) {

                GlobalInfo.setHomePrivacyFlag(true);
                // Falls back to 2 when there is no policy or its version is not positive: version
                // 0 stores 2, version 5 stores 5.
                GlobalInfo.setPrivacyVersion(policy != null && policy.version > 0 ? policy.version : 2);
                if (confirmListener != null) {
                    // The caller's listener runs before dismiss, so it still receives the dialog
                    // while it is held.
                    confirmListener.onDialogClick(dialog, button, which);
                }

                dismiss();
                return true;
            }
        }, new DialogHelper.DialogClickListener() {
            @Override
            public boolean onDialogClick(AlertDialog dialog, int button, int which) {

                if (cancelListener != null) {
                    cancelListener.onDialogClick(dialog, button, which);
                }

                dismiss();
                return true;
            }
        });
        try {
            // Exceptions thrown while showing are caught and the dialog is released so a later call can show it.
            DialogUtil.showDismissableDialog(dialog, 4000);
        } catch (Exception e) {
            dialog = null;
        }
    }
}
