/*
 * DialogFragment that applies the full-screen dialog style when created and reports whether its
 * dialog exists and is currently on screen.
 */
package com.netease.yanxuan.common.talnolor.util.dialog;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.netease.yxabstract.R;

public class FullScreenDialogWithoutDowngrade extends DialogFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.dialog_fragment_full_screen);
    }

    public boolean isDialogShowing() {
        // False both before the dialog is created and after it is gone, when getDialog() returns
        // null.
        return getDialog() != null && getDialog().isShowing();
    }
}
