/*
 * Uses a RecyclerView as the root view and returns it from getRoot, letting callers set adapters
 * or layout managers without casting the ViewBinding root.
 */
package com.netease.yanxuan.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemSuggestSaleModuleBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    private ItemSuggestSaleModuleBinding(@NonNull RecyclerView rootView) {
        this.rootView = rootView;
    }
}
