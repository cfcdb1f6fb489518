/*
 * Carries one FrameLayout root and returns it from getRoot; the field is final, so the root stays
 * the same for the binding's lifetime.
 */
package com.netease.yanxuan.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSuggestCategoryBoardRcmdBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    private ItemSuggestCategoryBoardRcmdBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }
}
