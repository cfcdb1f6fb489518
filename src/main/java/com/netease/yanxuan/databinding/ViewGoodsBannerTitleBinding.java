/*
 * Exposes a RelativeLayout field as the root of a ViewBinding. getRoot forwards to getRootView,
 * returning one reference.
 */
package com.netease.yanxuan.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewGoodsBannerTitleBinding implements ViewBinding {
  private @NonNull RelativeLayout rootView;

  @Override
  public @NonNull View getRoot() {
    return getRootView();
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }
}
