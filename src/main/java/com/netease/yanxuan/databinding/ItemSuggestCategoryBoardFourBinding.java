/*
 * Binding with a single LinearLayout root: getRoot returns the instance that was passed to the
 * private constructor, unchanged, as its ViewBinding root.
 */
package com.netease.yanxuan.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSuggestCategoryBoardFourBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ItemSuggestCategoryBoardFourBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }
}
