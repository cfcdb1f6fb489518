package com.netease.epay.sdk.face.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.text.TextUtils;

/**
 * The face check pages' failure dialogs: a retry-or-cancel choice, or a message with one button.
 * Neither can be dismissed without a choice, so the flow always goes on through a runnable.
 */
public class FaceDialog {
    private final Activity activity;
    private Dialog dialog;

    public FaceDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * msg with "重试" (runs retry) and "取消" (runs cancel).
     */
    public void showRetryDialog(String msg, final Runnable retry, final Runnable cancel) {
        if (!usable()) {
            return;
        }
        dismiss();
        dialog = new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("重试", (d, which) -> {
                    d.dismiss();
                    if (retry != null) {
                        retry.run();
                    }
                })
                .setNegativeButton("取消", (d, which) -> {
                    d.dismiss();
                    if (cancel != null) {
                        cancel.run();
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * msg under title (the title is left off when empty) with one button that runs onClick.
     */
    public void showSingleButtonDialog(String title, String msg, String button, final Runnable onClick) {
        if (!usable()) {
            return;
        }
        dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(TextUtils.isEmpty(button) ? "确定" : button, (d, which) -> {
                    d.dismiss();
                    if (onClick != null) {
                        onClick.run();
                    }
                });
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        dialog = builder.create();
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

    private boolean usable() {
        return activity != null && !activity.isFinishing();
    }
}
