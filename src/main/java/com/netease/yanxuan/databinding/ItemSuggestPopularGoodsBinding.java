/*
 * Wraps one LinearLayout and returns it from getRoot for ViewBinding; there are no child view
 * fields, only the root reference set at construction.
 */
package com.netease.yanxuan.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSuggestPopularGoodsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ItemSuggestPopularGoodsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }
}
