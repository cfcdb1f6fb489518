/*
 * Exposes an AspectRatioConstraintLayout as the ViewBinding root through a public, assignable
 * field.
 */
package com.netease.yanxuan.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.common.view.AspectRatioConstraintLayout;

public final class ItemLightGuideBuy2TangramCellBinding implements ViewBinding {
    @NonNull
    public AspectRatioConstraintLayout rootView;

    @Override
    @NonNull
    public AspectRatioConstraintLayout getRoot() {
        // Returns the field as is, declared with the narrower type so callers need no cast.
        return rootView;
    }
}
