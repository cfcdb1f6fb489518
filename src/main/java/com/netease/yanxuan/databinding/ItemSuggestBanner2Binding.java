/*
 * Stores a FrameLayout root and exposes it through getRoot, narrowing the ViewBinding return type
 * to FrameLayout; only the private constructor assigns the field.
 */
package com.netease.yanxuan.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSuggestBanner2Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    private ItemSuggestBanner2Binding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }
}
