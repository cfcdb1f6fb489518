/*
 * Presents a FrameLayout field as a ViewBinding root. getRoot returns the same object as
 * getRootView, typed as View.
 */
package com.netease.yanxuan.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewGoodsDetailNavigationMiddleBinding implements ViewBinding {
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
