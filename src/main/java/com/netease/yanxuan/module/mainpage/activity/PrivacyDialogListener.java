package com.netease.yanxuan.module.mainpage.activity;

import androidx.appcompat.app.AlertDialog;

import com.netease.yanxuan.httptask.splash.BootModel;

import app.ui.dialog2.DialogUtil;
import app.dialog.DialogHelper;

public class PrivacyDialogListener implements DialogHelper.DialogClickListener {
    public final MainPageActivity activity;
    public final BootModel model;

    public PrivacyDialogListener(MainPageActivity activity, BootModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public boolean onDialogClick(AlertDialog dialog, int which, int position) {
        // Both listeners get this instance and share its activity and boot model: retry shows the
        // update dialog again with that model, and exit finishes the activity.
        DialogUtil.showPrivacyConfirmDialog(activity, new RetryDialogListener(this), new ExitDialogListener(this));
        return false;
    }
}
