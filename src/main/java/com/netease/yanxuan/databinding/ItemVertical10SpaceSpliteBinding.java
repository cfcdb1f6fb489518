/*
 * Wraps a FrameLayout as the ViewBinding root, kept in a public, reassignable field.
 */
package com.netease.yanxuan.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemVertical10SpaceSpliteBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the field's current value, not one captured at an earlier point.
        return rootView;
    }

}
