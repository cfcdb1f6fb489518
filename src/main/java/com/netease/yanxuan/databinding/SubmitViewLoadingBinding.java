/*
 * Stores a FrameLayout root and hands it back from getRoot to satisfy ViewBinding; it is assigned
 * once and never replaced.
 */
package com.netease.yanxuan.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SubmitViewLoadingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    private SubmitViewLoadingBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }
}
