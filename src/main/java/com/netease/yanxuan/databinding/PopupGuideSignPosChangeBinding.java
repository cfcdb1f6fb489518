/*
 * Keeps a ConstraintLayout root and exposes it through getRoot, typed as ConstraintLayout, so
 * constraint APIs are available directly on the ViewBinding root.
 */
package com.netease.yanxuan.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PopupGuideSignPosChangeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private PopupGuideSignPosChangeBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }
}
