/*
 * Wraps a SuggestMemberView root for ViewBinding; getRoot returns the exact instance given to the
 * private constructor, typed as SuggestMemberView rather than View.
 */
package com.netease.yanxuan.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.module.home.view.SuggestMemberView;

public final class ItemSuggestSuperMemberPriceBinding implements ViewBinding {
    @NonNull
    private final SuggestMemberView rootView;

    @NonNull
    @Override
    public SuggestMemberView getRoot() {
        return rootView;
    }

    private ItemSuggestSuperMemberPriceBinding(@NonNull SuggestMemberView rootView) {
        this.rootView = rootView;
    }
}
