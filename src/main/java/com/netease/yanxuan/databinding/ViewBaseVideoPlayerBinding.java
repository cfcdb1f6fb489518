/*
 * Stores a FrameLayout root in a final field and returns it from getRoot, meeting the ViewBinding
 * contract with a concrete type.
 */
package com.netease.yanxuan.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewBaseVideoPlayerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    private ViewBaseVideoPlayerBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }
}
