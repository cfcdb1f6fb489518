/*
 * Keeps a RecyclerView as root and returns it from getRoot, typed as RecyclerView; the field is
 * final and assigned only in the private constructor.
 */
package com.netease.yanxuan.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemSuggestSuperMemberBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    private ItemSuggestSuperMemberBinding(@NonNull RecyclerView rootView) {
        this.rootView = rootView;
    }
}
