/*
 * Holds a LinearLayout as root and hands it out from getRoot; the binding stores nothing else, so
 * child views come from the root.
 */
package com.netease.yanxuan.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutOrderCommoditiesCbTxtArrowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private LayoutOrderCommoditiesCbTxtArrowBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }
}
