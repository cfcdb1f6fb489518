/*
 * Exposes a RelativeLayout as the ViewBinding root through a public, assignable field.
 */
package com.netease.yanxuan.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemListTrashBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // The same instance last assigned to rootView comes back.
        return rootView;
    }
}
