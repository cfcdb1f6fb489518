/*
 * Minimal view binding whose root is a single plain View, held in one field and returned by
 * getRoot.
 */
package com.netease.yanxuan.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemDefaultMarginBinding implements ViewBinding {
    private View rootView;

    @Override // androidx.viewbinding.ViewBinding

    public View getRoot() {
        return this.rootView;
    }
}
