/*
 * Single-root ViewBinding over a LinearLayout: the private constructor stores the root and getRoot
 * returns that same final reference each time.
 */
package com.netease.yanxuan.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSuggestCrowdFundBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ItemSuggestCrowdFundBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }
}
