/*
 * Wraps a LinearLayout root for ViewBinding; getRoot has no other logic and returns the final
 * field set once by the private constructor.
 */
package com.netease.yanxuan.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSuggestCategoryBoardThreeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ItemSuggestCategoryBoardThreeBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }
}
