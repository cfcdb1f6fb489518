/*
 * Exposes a FrameLayout root through getRoot to satisfy ViewBinding; the root is assigned only in
 * the private constructor and never reassigned.
 */
package com.netease.yanxuan.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSuggestCommonTitleBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    private ItemSuggestCommonTitleBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }
}
