/*
 * Presents a ConstraintLayout field as the root of a ViewBinding. getRoot forwards to getRootView,
 * so both return one reference.
 */
package com.netease.yanxuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewLatestAllGoodsButtonBinding implements ViewBinding {
  private @NonNull ConstraintLayout rootView;

  @Override
  public @NonNull View getRoot() {
    return getRootView();
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }
}
