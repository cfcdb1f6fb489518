/*
 * Wraps a single ConstraintLayout root for ViewBinding; getRoot narrows the return type to
 * ConstraintLayout and simply returns the field set at construction.
 */
package com.netease.yanxuan.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemTangramSupermem2VhBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ItemTangramSupermem2VhBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }
}
