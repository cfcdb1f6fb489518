/*
 * Keeps a FrameLayout as the root of a ViewBinding and returns it from getRoot.
 */
package com.netease.yanxuan.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCouponSharedBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Reassigning the public field changes what later callers receive.
        return rootView;
    }
}
