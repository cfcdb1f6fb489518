/*
 * Wraps a ConstraintLayout handed to the public constructor as a ViewBinding root. getRoot returns
 * it through getRootView as a View, and getRootView returns it as a ConstraintLayout.
 */
package com.netease.yanxuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewDiscoveryCommentButtonBinding implements ViewBinding {
  private @NonNull ConstraintLayout rootView;

  public ViewDiscoveryCommentButtonBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public @NonNull View getRoot() {
    return getRootView();
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }
}
