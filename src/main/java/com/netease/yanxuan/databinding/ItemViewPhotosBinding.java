/*
 * Stores one FrameLayout as root and exposes it via getRoot; the binding keeps no child views,
 * only that single root reference.
 */
package com.netease.yanxuan.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 图片
 */
public final class ItemViewPhotosBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    private ItemViewPhotosBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }
}
