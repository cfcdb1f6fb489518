/*
 * Wraps a RelativeLayout root in a final field and returns it from getRoot, narrowing the
 * ViewBinding return type so no cast is needed.
 */
package com.netease.yanxuan.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutHomeNewuserGoodslistGoodsitemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    private LayoutHomeNewuserGoodslistGoodsitemBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }
}
