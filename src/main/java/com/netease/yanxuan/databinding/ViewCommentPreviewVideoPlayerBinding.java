/*
 * Wraps a FrameLayout passed in by the caller as the root of a ViewBinding. The constructor stores
 * it, and getRoot returns it through getRootView, typed as a plain View.
 */
package com.netease.yanxuan.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewCommentPreviewVideoPlayerBinding implements ViewBinding {
  private @NonNull FrameLayout rootView;

  public ViewCommentPreviewVideoPlayerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public @NonNull View getRoot() {
    return getRootView();
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }
}
