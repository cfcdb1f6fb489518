/*
 * Keeps a LinearLayout as the root view and returns it from getRoot; no child views are held, only
 * the root passed to the private constructor.
 */
package com.netease.yanxuan.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 通知栏上显示的小的layout
 */
public final class RemoteViewNotificationSmallBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private RemoteViewNotificationSmallBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }
}
