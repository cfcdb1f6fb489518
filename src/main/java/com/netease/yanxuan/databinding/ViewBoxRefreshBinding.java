/*
 * Holds a FrameLayout as root and returns it from getRoot; the reference is final, so it stays
 * fixed for the binding's lifetime.
 */
package com.netease.yanxuan.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewBoxRefreshBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    private ViewBoxRefreshBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }
}
