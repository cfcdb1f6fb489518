/*
 * Holds one ConstraintLayout as root and exposes it from getRoot; no child views are captured, so
 * everything beyond the root is reached through it.
 */
package com.netease.yanxuan.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemTangramTextTopClassifyMenuBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ItemTangramTextTopClassifyMenuBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }
}
