/*
 * Finishes the splash activity when the exit button of the privacy confirmation dialog is clicked.
 */
package com.netease.yanxuan.module.splash;

import androidx.appcompat.app.AlertDialog;

import app.dialog.DialogHelper;

public class PrivacyExitListener implements DialogHelper.DialogClickListener {
    public final PrivacyConfirmListener confirmListener;
    public PrivacyExitListener(PrivacyConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }
    @Override
    public boolean onDialogClick(AlertDialog dialog, int dialogClickViewId, int clickViewPosition) {
        // Reaches the activity through the confirm listener that created this handler.
        confirmListener.activity.finish();
        return true;
    }
}
