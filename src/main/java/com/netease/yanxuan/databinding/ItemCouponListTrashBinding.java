/*
 * Keeps a RelativeLayout as the root of a ViewBinding and returns it from getRoot.
 */
package com.netease.yanxuan.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCouponListTrashBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Reassigning the public field changes what later callers receive.
        return rootView;
    }
}
