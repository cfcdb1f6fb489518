/*
 * View binding whose root is a FrameLayout; getRoot returns it as a View, and getImageContainer
 * returns the same instance typed as FrameLayout.
 */
package com.netease.yanxuan.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemUserpageCollectCommodityImageListBinding implements ViewBinding {
    private FrameLayout imageContainer;

    @Override // androidx.viewbinding.ViewBinding

    public View getRoot() {
        return this.imageContainer;
    }

    public FrameLayout getImageContainer() {
        return this.imageContainer;
    }
}
