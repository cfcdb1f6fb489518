/*
 * Presents its FrameLayout field as a ViewBinding root. getRoot delegates to getRootView, so both
 * return the same rootView reference.
 */
package com.netease.yanxuan.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewCommonBlankBinding implements ViewBinding {
  private @NonNull FrameLayout rootView;

  @Override
  public @NonNull View getRoot() {
    return getRootView();
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }
}
