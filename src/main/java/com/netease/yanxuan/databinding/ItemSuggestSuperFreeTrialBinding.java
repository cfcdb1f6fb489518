/*
 * Stores a SuggestMemberView root and exposes it via getRoot under ViewBinding; the same custom
 * view type also serves as the root of other bindings here.
 */
package com.netease.yanxuan.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.module.home.view.SuggestMemberView;

public final class ItemSuggestSuperFreeTrialBinding implements ViewBinding {
    @NonNull
    private final SuggestMemberView rootView;

    @NonNull
    @Override
    public SuggestMemberView getRoot() {
        return rootView;
    }

    private ItemSuggestSuperFreeTrialBinding(@NonNull SuggestMemberView rootView) {
        this.rootView = rootView;
    }
}
