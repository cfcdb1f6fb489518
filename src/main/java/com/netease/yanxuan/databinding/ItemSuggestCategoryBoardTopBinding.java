/*
 * Holds a FrameLayout as root and returns it from getRoot under ViewBinding; the covariant return
 * type lets callers use FrameLayout methods directly.
 */
package com.netease.yanxuan.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSuggestCategoryBoardTopBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    private ItemSuggestCategoryBoardTopBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }
}
