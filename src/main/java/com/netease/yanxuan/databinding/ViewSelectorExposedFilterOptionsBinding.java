/*
 * View binding whose root is the custom ExposedAttrFilterOptionsView; getFilterOptionsView gives
 * callers that view's own API, while getRoot returns the same instance as a plain View.
 */
package com.netease.yanxuan.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.module.selector.view.ExposedAttrFilterOptionsView;

public final class ViewSelectorExposedFilterOptionsBinding implements ViewBinding {
    private ExposedAttrFilterOptionsView filterOptionsView;

    @Override // androidx.viewbinding.ViewBinding

    public View getRoot() {
        return this.filterOptionsView;
    }

    public ExposedAttrFilterOptionsView getFilterOptionsView() {
        return this.filterOptionsView;
    }
}
