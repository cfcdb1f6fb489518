/*
 * Wraps one LinearLayout root and returns it from getRoot for ViewBinding; the private constructor
 * is the only place the field is set.
 */
package com.netease.yanxuan.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PopupwindowMenuCenterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private PopupwindowMenuCenterBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }
}
