/*
 * Reopens the privacy dialog from the confirmation dialog, using the goOn flag and model first
 * given to the confirm listener.
 */
package com.netease.yanxuan.module.splash;

import androidx.appcompat.app.AlertDialog;

import app.dialog.DialogHelper;

public class PrivacyReshowListener implements DialogHelper.DialogClickListener {
    public final PrivacyConfirmListener confirmListener;
    public PrivacyReshowListener(PrivacyConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }
    @Override
    public boolean onDialogClick(AlertDialog dialog, int dialogClickViewId, int clickViewPosition) {
        // Passing the same arguments starts the privacy choice over as before.
        confirmListener.activity.showPrivacyDialog(confirmListener.goOn, confirmListener.model);
        return true;
    }
}
