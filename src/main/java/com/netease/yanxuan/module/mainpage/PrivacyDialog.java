/*
 * Wraps the privacy-policy alert dialog. show() builds it through DialogBuilder with the policy
 * text and two click handlers, and dismiss() closes it and clears the reference. Agreeing records
 * the consent flag and policy version in GlobalInfo. The first time consent is given, it also
 * pushes true into the process-wide SinglePVLiveData. Both buttons then call the caller's listener
 * and dismiss.
 */
package com.netease.yanxuan.module.mainpage;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;

import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.httptask.splash.PrivatePolicy;
import com.netease.yanxuan.module.splash.SplashActivity;

import da.DialogBuilder;

import n8.DialogShowHelper.DialogClickListener;

public class PrivacyDialog {
    /**
     * Set by show() and cleared only when dismiss() finds it showing; show() returns early while
     * it is set.
     */
    public AlertDialog dialog;
    public PrivatePolicy policy;

    public PrivacyDialog(PrivatePolicy privatePolicy) {
        this.policy = privatePolicy;
    }

    /**
     * Only a showing dialog is closed and cleared, and errors from dismiss() are swallowed.
     */
    public final void dismiss() {
        if (this.dialog != null && this.dialog.isShowing()) {
            try {
                this.dialog.dismiss();
            } catch (Throwable th) {
                // dismissing may fail if the window is already gone
            }
            this.dialog = null;
        }
    }

    /**
     * One shared instance, created when the nested holder class is first used, so every caller
     * observes the same LiveData.
     */
    public static class SinglePVLiveData extends MutableLiveData<Boolean> {
        private SinglePVLiveData() {
        }

        public static SinglePVLiveData getInstance() {
            return SinglePVLiveDataHolder.getInstance();
        }

        public static class SinglePVLiveDataHolder {
            public static final SinglePVLiveData INSTANCE = new SinglePVLiveData();

            public static SinglePVLiveData getInstance() {
                return INSTANCE;
            }
        }
    }

    public void show(Context context, DialogClickListener agreeListener, DialogClickListener disagreeListener) {
        if (this.dialog != null) {
            return;
        }
        this.dialog = DialogBuilder.createPrivacyDialog(context, this.policy != null ? this.policy.textVO : null, new DialogClickListener() {
            @Override // n8.DialogShowHelper.DialogClickListener
            public boolean onDialogClick(AlertDialog alertDialog, int i, int i2) {
                // The flag is read before it is set below, so observers get true only on the first
                // agreement, not on later ones.
                if (!GlobalInfo.isHomePrivacyFlag()) {
                    PrivacyDialog.SinglePVLiveData.getInstance().setValue(true);
                }
                GlobalInfo.setHomePrivacyFlag(true);
                // A missing policy or a version of 0 or less stores 2; for example, version 3
                // stores 3.
                GlobalInfo.setPrivacyVersion(PrivacyDialog.this.policy != null && PrivacyDialog.this.policy.version > 0 ? PrivacyDialog.this.policy.version : 2);
                if (agreeListener != null) {
                    agreeListener.onDialogClick(alertDialog, i, i2);
                }
                PrivacyDialog.this.dismiss();
                return true;
            }
        }, new DialogClickListener() {
            @Override // n8.DialogShowHelper.DialogClickListener
            public boolean onDialogClick(AlertDialog alertDialog, int i, int i2) {
                if (disagreeListener != null) {
                    disagreeListener.onDialogClick(alertDialog, i, i2);
                }
                PrivacyDialog.this.dismiss();
                return true;
            }
        });
        // A SplashActivity host shows the dialog directly; any other host goes through
        // DialogBuilder.showDialog with 4000 passed along.
        try {
            if (context instanceof SplashActivity) {
                if (this.dialog != null) {
                    this.dialog.show();
                }
            } else {
                DialogBuilder.showDialog(this.dialog, 4000);
            }
        } catch (Exception e) {
            // showing may fail if the host is finishing
        }
    }
}
