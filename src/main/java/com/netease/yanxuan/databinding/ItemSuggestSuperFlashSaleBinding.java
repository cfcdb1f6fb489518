/*
 * Root is a SuggestMemberView, held in a final field and returned by getRoot; the narrowed return
 * type gives callers the custom view's methods without a cast.
 */
package com.netease.yanxuan.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.module.home.view.SuggestMemberView;

public final class ItemSuggestSuperFlashSaleBinding implements ViewBinding {
    @NonNull
    private final SuggestMemberView rootView;

    @NonNull
    @Override
    public SuggestMemberView getRoot() {
        return rootView;
    }

    private ItemSuggestSuperFlashSaleBinding(@NonNull SuggestMemberView rootView) {
        this.rootView = rootView;
    }
}
