/*
 * Keeps a RelativeLayout root in a final field and returns it from getRoot, fulfilling ViewBinding
 * with the concrete layout type instead of a plain View.
 */
package com.netease.yanxuan.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 照片选择框
 */
public final class ItemTakePhotoPickImageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    private ItemTakePhotoPickImageBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }
}
