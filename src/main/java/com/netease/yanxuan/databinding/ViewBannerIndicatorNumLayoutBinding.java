/*
 * Keeps a LinearLayout root and exposes it from getRoot; the binding captures no child views, so
 * callers find them on that root.
 */
package com.netease.yanxuan.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 轮播的指示器数字的形式显示
 */
public final class ViewBannerIndicatorNumLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ViewBannerIndicatorNumLayoutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }
}
