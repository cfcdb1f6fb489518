/*
 * Holds a SuggestSaleView as its root and returns it from getRoot, so callers get the custom view
 * type directly instead of a generic View.
 */
package com.netease.yanxuan.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.module.home.view.SuggestSaleView;

public final class ItemSuggestSaleItemBinding implements ViewBinding {
    @NonNull
    private final SuggestSaleView rootView;

    @NonNull
    @Override
    public SuggestSaleView getRoot() {
        return rootView;
    }

    private ItemSuggestSaleItemBinding(@NonNull SuggestSaleView rootView) {
        this.rootView = rootView;
    }
}
