/*
 * Holds one app-wide update prompt. showDialog builds it through DialogUtil.showUpdateDialog and
 * refuses while one is still showing. The holder's own dismiss callback clears the field so that a
 * later call can show again, and a positive-button click starts an update query.
 */
package app.ui.dialog2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.netease.yanxuan.R;

import app.dialog.DialogHelper;
import update.AppUpdateDialogHelper;

public class SingletonDialogHolder implements DialogHelper.DialogClickListener, DialogInterface.OnDismissListener {
    public static SingletonDialogHolder instance;
    public Dialog dialog;

    /**
     * Lazily creates the single instance, checking once outside and once inside the class lock.
     */
    public static SingletonDialogHolder getInstance() {
        if (instance == null) {
            synchronized (SingletonDialogHolder.class) {
                if (instance == null) {
                    instance = new SingletonDialogHolder();
                }
            }
        }
        return instance;
    }

    /**
     * Returns false for an empty message, a dialog still on screen, or a null result from
     * DialogUtil; returns true only when a new dialog exists and this holder is its dismiss
     * listener.
     */
    public boolean showDialog(String message) {
        if (TextUtils.isEmpty(message)) {
            return false;
        }
        if (dialog != null && dialog.isShowing()) {
            return false;
        }
        dialog = DialogUtil.showUpdateDialog(message, null, this);
        if (dialog == null) {
            return false;
        }
        dialog.setOnDismissListener(this);
        return true;
    }

    @Override
    public boolean onDialogClick(AlertDialog dialog, int id, int position) {
        if (R.id.btn_alert_positive == id) {
            new AppUpdateDialogHelper(true, true).queryUpdate();
        }
        return true;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.dialog = null;
    }
}
