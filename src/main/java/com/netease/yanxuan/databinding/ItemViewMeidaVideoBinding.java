/*
 * Wraps a FrameLayout root and returns it from getRoot, typed as FrameLayout, so callers avoid a
 * cast when using the ViewBinding root.
 */
package com.netease.yanxuan.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemViewMeidaVideoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    private ItemViewMeidaVideoBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }
}
