/*
 * Wraps a FrameLayout root for ViewBinding; getRoot narrows the return type and returns the field
 * the private constructor set.
 */
package com.netease.yanxuan.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewBaseVideoPlayerControllerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    private ViewBaseVideoPlayerControllerBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }
}
