/*
 * View binding with a FrameLayout root; getRoot returns the same object as getRootLayout, typed as
 * a plain View.
 */
package com.netease.yanxuan.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewAfterSaleSendPickUpSubmitbtnBinding implements ViewBinding {
    private FrameLayout rootView;

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    public FrameLayout getRootLayout() {
        return rootView;
    }

}
