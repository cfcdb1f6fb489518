/*
 * Holds one plain View and returns it as the root of an androidx ViewBinding.
 */
package com.netease.talnolor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemOrderCommoditiesSplitItemBinding implements ViewBinding {
    @NonNull
    public View rootView;

    /**
     * Reads the public field at call time, so reassigning it changes the result.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
