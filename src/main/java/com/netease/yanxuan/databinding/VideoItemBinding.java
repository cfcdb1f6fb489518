/*
 * Wraps a LinearLayout root for ViewBinding; getRoot returns the same final reference that the
 * private constructor stored.
 */
package com.netease.yanxuan.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class VideoItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private VideoItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }
}
