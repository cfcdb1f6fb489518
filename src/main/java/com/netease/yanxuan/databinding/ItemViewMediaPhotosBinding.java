/*
 * Holds a FrameLayout root and returns it from getRoot for ViewBinding; the reference is final and
 * set only by the private constructor.
 */
package com.netease.yanxuan.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 图片
 */
public final class ItemViewMediaPhotosBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    private ItemViewMediaPhotosBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }
}
