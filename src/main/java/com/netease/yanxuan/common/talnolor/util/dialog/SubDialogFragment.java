/*
 * Base DialogFragment that passes each dialog it creates through
 * DialogUtils.reduceDialogToApplicationPanel and reports exceptions thrown while starting. When it
 * is re-created from saved state, it drops the saved dialog state and dismisses itself instead of
 * showing the dialog again. resetDialogSoftInputAdjust lets callers set the keyboard mode and
 * extra bottom padding before the dialog is shown.
 */
package com.netease.yanxuan.common.talnolor.util.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.netease.yanxuan.application.AppContext;
import com.netease.talnolor.common.util.LogUtil;

import app.dialog2.DialogUtils;
import util.ScreenUtils2;

public class SubDialogFragment extends DialogFragment {
    /**
     * Key under which DialogFragment stores its dialog's own saved state inside the fragment
     * bundle.
     */
    private static final String SAVED_DIALOG_STATE_TAG = "android:savedDialogState";

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            super.onActivityCreated(savedInstanceState);
        } else {
            // Removing the dialog state keeps super from restoring the old dialog's views. Any
            // exception from the restore is ignored, and the fragment then dismisses with state
            // loss allowed, so a re-created dialog is closed rather than shown.
            if (savedInstanceState.getBundle(SAVED_DIALOG_STATE_TAG) != null) {
                savedInstanceState.remove(SAVED_DIALOG_STATE_TAG);
            }
            try {
                super.onActivityCreated(savedInstanceState);
            } catch (Exception e) {
                // Do nothing.
            }
            dismissAllowingStateLoss();
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        DialogUtils.reduceDialogToApplicationPanel(dialog);
        return dialog;
    }

    @Override
    public void onStart() {
        try {
            super.onStart();
        } catch (Exception e) {
            // Exceptions from super.onStart, where DialogFragment shows its dialog, are reported
            // instead of crashing the host.
            LogUtil.reportException(e);
        }
    }

    /**
     * 在弹窗显示之前设置输入法模式，可选地在底部增加内边距
     */
    public void resetDialogSoftInputAdjust(Dialog dialog, int softInputMode, boolean paddingBottom) {
        if (dialog == null) {
            return;
        }

        // A dialog already on screen is left unchanged, and the call is reported together with the
        // top activity.
        if (dialog.isShowing()) {
            LogUtil.reportException(new Exception("reduceDialogToApplicationPanel is showing, current top:" + AppContext.getTopActivity()));
            return;
        }

        if (dialog.getWindow() == null || dialog.getWindow().getAttributes() == null) {
            return;
        }

        //弹起输入法处理
        dialog.getWindow().setSoftInputMode(softInputMode);

        //底部增加内边距
        if (paddingBottom) {
            // Each call adds the navigation bar height on top of the current bottom padding, so
            // repeated calls on one dialog add it again.
            ViewGroup decorView = (ViewGroup) dialog.getWindow().getDecorView();
            decorView.setPadding(decorView.getPaddingLeft(), decorView.getPaddingTop(),
                    decorView.getPaddingRight(), decorView.getPaddingBottom() + ScreenUtils2.getNavigationBarHeight());
        }
    }
}
