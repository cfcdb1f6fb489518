/*
 * Full-screen variant of SubDialogFragment. It applies the full-screen dialog style when created
 * and recolors the dialog window's status bar on every resume, while keeping the parent's
 * saved-state and dialog handling.
 */
package com.netease.yanxuan.common.talnolor.util.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.netease.yxabstract.R;

import app.ui.StatusBarUtil;
import app.util.ResourceUtil;

public class FullScreenSubDialogFragment extends SubDialogFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.dialog_fragment_full_screen);
    }

    @Override
    public void onResume() {
        super.onResume();
        setStatusBar();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    /**
     * Called from onResume, after DialogFragment has created the dialog, so getDialog() has a
     * window to color.
     */
    public void setStatusBar() {
        StatusBarUtil.setStatusBarColor(this.getDialog().getWindow(), ResourceUtil.getColor(R.color.gray_35),
                true, 0);
    }
}
