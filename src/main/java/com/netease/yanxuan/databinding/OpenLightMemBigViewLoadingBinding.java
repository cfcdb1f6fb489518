/*
 * Stores a FrameLayout root and returns it from getRoot under ViewBinding; the root never changes
 * after the private constructor assigns it.
 */
package com.netease.yanxuan.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class OpenLightMemBigViewLoadingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    private OpenLightMemBigViewLoadingBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }
}
