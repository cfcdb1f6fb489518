/*
 * Keeps a LinearLayout as the root of a ViewBinding and returns it from getRoot.
 */
package com.netease.yanxuan.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCouponEntranceBgaBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Reassigning the public field changes what later callers receive.
        return rootView;
    }

}
