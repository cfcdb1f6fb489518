/*
 * Keeps a RelativeLayout root and returns it from getRoot, typed as RelativeLayout, so layout
 * rules on children can be reached without a cast.
 */
package com.netease.yanxuan.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSuggestCommonTitleV2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    private ItemSuggestCommonTitleV2Binding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }
}
