/*
 * Wraps a LinearLayout root and hands it back from getRoot, which meets the ViewBinding contract.
 * The private constructor is the only way to set that root.
 */
package com.netease.yanxuan.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemPopupwindowMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ItemPopupwindowMenuBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }
}
