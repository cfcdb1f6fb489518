/*
 * View binding whose root is a FrameLayout; getRoot returns rootFrame through getRootFrame, typed
 * as plain View for ViewBinding callers.
 */
package com.netease.yanxuan.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewFinalPriceLayoutBinding implements ViewBinding {
    @NonNull
    private FrameLayout rootFrame;

    @Override
    @NonNull
    public View getRoot() {
        return getRootFrame();
    }

    @NonNull
    public FrameLayout getRootFrame(){
        return rootFrame;
    }
}
