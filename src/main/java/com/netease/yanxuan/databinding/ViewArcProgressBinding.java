/*
 * Holds one FrameLayout root and returns it from getRoot, with FrameLayout as the return type
 * instead of a generic View.
 */
package com.netease.yanxuan.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewArcProgressBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    private ViewArcProgressBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }
}
