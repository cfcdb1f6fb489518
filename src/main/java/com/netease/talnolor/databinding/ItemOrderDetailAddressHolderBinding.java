/*
 * Holds one LinearLayout and hands it out as the root of an androidx ViewBinding.
 */
package com.netease.talnolor.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemOrderDetailAddressHolderBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    /**
     * Declares LinearLayout as the return type, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
