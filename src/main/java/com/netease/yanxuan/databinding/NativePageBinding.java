/*
 * Single-root ViewBinding over a LinearLayout; getRoot returns the final field that the private
 * constructor sets.
 */
package com.netease.yanxuan.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NativePageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private NativePageBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }
}
