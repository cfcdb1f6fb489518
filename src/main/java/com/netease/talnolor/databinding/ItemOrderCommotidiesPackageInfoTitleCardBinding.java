/*
 * Keeps a RelativeLayout as its only state and returns it as the binding's root view.
 */
package com.netease.talnolor.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemOrderCommotidiesPackageInfoTitleCardBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    /**
     * Reads the public field at call time, so any later reassignment changes the result.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
