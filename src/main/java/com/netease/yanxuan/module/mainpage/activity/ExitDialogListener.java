/*
 * Handles the exit choice of the privacy confirmation dialog by finishing the activity it reaches
 * through the PrivacyDialogListener it was built from.
 */
package com.netease.yanxuan.module.mainpage.activity;

import androidx.appcompat.app.AlertDialog;

import app.dialog.DialogHelper;

public class ExitDialogListener implements DialogHelper.DialogClickListener {
    public final PrivacyDialogListener outer;

    public ExitDialogListener(PrivacyDialogListener outer) {
        this.outer = outer;
    }

    @Override
    public boolean onDialogClick(AlertDialog dialog, int which, int position) {
        outer.activity.finish();
        return true;
    }
}
