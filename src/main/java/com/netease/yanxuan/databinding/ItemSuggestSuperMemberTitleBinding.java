/*
 * Holds a FrameLayout root and hands it out from getRoot; nothing besides the root is stored, so
 * child views must be found on it directly.
 */
package com.netease.yanxuan.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSuggestSuperMemberTitleBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    private ItemSuggestSuperMemberTitleBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }
}
