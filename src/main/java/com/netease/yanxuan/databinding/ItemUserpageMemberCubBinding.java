/*
 * View binding rooted at a LinearLayout; getRoot and getContentLayout return the same
 * contentLayout field, typed as View and as LinearLayout.
 */
package com.netease.yanxuan.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemUserpageMemberCubBinding implements ViewBinding {
    private LinearLayout contentLayout;

    @Override // androidx.viewbinding.ViewBinding

    public View getRoot() {
        return this.contentLayout;
    }

    public LinearLayout getContentLayout() {
        return this.contentLayout;
    }
}
