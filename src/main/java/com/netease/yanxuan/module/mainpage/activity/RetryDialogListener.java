package com.netease.yanxuan.module.mainpage.activity;

import androidx.appcompat.app.AlertDialog;

import app.dialog.DialogHelper;

public class RetryDialogListener implements DialogHelper.DialogClickListener {
    public final PrivacyDialogListener outer;

    public RetryDialogListener(PrivacyDialogListener outer) {
        this.outer = outer;
    }

    @Override
    public boolean onDialogClick(AlertDialog dialog, int which, int position) {
        // Passes back the boot model held by the outer listener, so the reopened dialog uses the
        // same data as before.
        outer.activity.showPrivacyUpdateDialog(outer.model);
        return true;
    }
}
