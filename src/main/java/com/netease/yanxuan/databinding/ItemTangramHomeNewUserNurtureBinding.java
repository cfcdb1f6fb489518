/*
 * Binding whose root is a ConstraintLayout: the private constructor keeps it in a final field, and
 * getRoot returns that same reference on every call.
 */
package com.netease.yanxuan.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemTangramHomeNewUserNurtureBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ItemTangramHomeNewUserNurtureBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }
}
