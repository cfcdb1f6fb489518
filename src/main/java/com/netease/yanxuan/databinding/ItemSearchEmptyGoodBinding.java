/*
 * Holds a plain View as root and returns it from getRoot for ViewBinding. Callers get an untyped
 * View, so they must cast before using layout-specific APIs.
 */
package com.netease.yanxuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSearchEmptyGoodBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    private ItemSearchEmptyGoodBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }
}
