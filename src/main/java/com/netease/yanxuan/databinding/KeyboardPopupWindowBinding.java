/*
 * Keeps a LinearLayout root and returns it from getRoot to meet ViewBinding; the field is assigned
 * once, in the private constructor.
 */
package com.netease.yanxuan.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class KeyboardPopupWindowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private KeyboardPopupWindowBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }
}
