/*
 * Keeps one FrameLayout root and exposes it via getRoot under ViewBinding; only the private
 * constructor assigns it, and no child views are stored.
 */
package com.netease.yanxuan.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewCommentPreviewBigVideoPlayerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    private ViewCommentPreviewBigVideoPlayerBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }
}
