/*
 * Stores a ConstraintLayout root and returns it from getRoot, so callers can apply
 * ConstraintLayout-specific APIs to the ViewBinding root without casting it first.
 */
package com.netease.yanxuan.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemTangramHomeCoreSaleViewV2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ItemTangramHomeCoreSaleViewV2Binding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }
}
