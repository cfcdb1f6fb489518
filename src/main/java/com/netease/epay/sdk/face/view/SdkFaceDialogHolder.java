package com.netease.epay.sdk.face.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

/**
 * The face pages' dialogs, held for their page: one shows at a time and goes with the page.
 */
public class SdkFaceDialogHolder {
    private final FragmentActivity activity;
    private Dialog dialog;

    public SdkFaceDialogHolder(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * A dialog with msg (or the code when msg is empty) and one button; the button closes it and
     * runs onConfirm. It cannot be cancelled, so the flow always goes on through onConfirm.
     */
    public void showSingleButtonDialog(String code, String msg, String button, final Runnable onConfirm) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dismiss();
        dialog = new AlertDialog.Builder(activity)
                .setMessage(TextUtils.isEmpty(msg) ? code : msg)
                .setCancelable(false)
                .setPositiveButton(TextUtils.isEmpty(button) ? "确定" : button, (d, which) -> {
                    d.dismiss();
                    if (onConfirm != null) {
                        onConfirm.run();
                    }
                })
                .create();
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
