/*
 * Keeps one LinearLayout as the root view; getRoot returns that exact reference, typed as
 * LinearLayout, so callers need no cast for ViewBinding use.
 */
package com.netease.yanxuan.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSpmcDialogPrivilegeItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ItemSpmcDialogPrivilegeItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }
}
