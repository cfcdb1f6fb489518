/*
 * Exposes a ConstraintLayout field as the root of a ViewBinding. getRoot delegates to getRootView,
 * so both hand back one reference.
 */
package com.netease.yanxuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewDiscoveryCommentHintBinding implements ViewBinding {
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
