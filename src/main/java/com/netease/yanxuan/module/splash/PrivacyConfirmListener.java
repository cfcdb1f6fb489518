/*
 * Responds to a click on the privacy dialog by opening a confirmation dialog. One of its buttons
 * shows the privacy dialog again with the same goOn flag and model, and the other finishes the
 * activity.
 */
package com.netease.yanxuan.module.splash;

import androidx.appcompat.app.AlertDialog;

import com.netease.yanxuan.httptask.splash.BootModel;

import app.dialog.DialogHelper;
import app.ui.dialog2.DialogUtil;

public class PrivacyConfirmListener implements DialogHelper.DialogClickListener {
    public final SplashActivity activity;
    public final boolean goOn;
    public final BootModel model;

    public PrivacyConfirmListener(SplashActivity activity, boolean goOn,  BootModel model){
        this.activity = activity;
        this.goOn = goOn;
        this.model = model;
    }
    @Override
    public boolean onDialogClick(AlertDialog dialog, int dialogClickViewId, int clickViewPosition) {
        // Both button handlers get this listener, which lets them read activity, goOn and model.
        DialogUtil.showPrivacyConfirmDialog(activity, new PrivacyReshowListener(this), new PrivacyExitListener(this));
        return false;
    }
}
