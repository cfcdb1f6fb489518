/*
 * Holds one FrameLayout and hands it out as the root of an androidx ViewBinding.
 */
package com.netease.talnolor.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemOrderCommoditiesSpecialPriceItemBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    /**
     * Declares FrameLayout as the return type, so callers need no cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
