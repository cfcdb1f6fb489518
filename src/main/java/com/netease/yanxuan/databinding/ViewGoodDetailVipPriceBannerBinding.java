/*
 * View binding whose root is a ConstraintLayout; getRoot returns the rootConstraintLayout field
 * through getRootConstraintLayout, typed as View, so callers that only need the root stay
 * independent of ConstraintLayout.
 */
package com.netease.yanxuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewGoodDetailVipPriceBannerBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootConstraintLayout;

    @Override
    @NonNull
    public View getRoot() {
        return getRootConstraintLayout();
    }

    @NonNull
    public ConstraintLayout getRootConstraintLayout(){
        return rootConstraintLayout;
    }
}
