/*
 * Satisfies the ViewBinding contract with a ConstraintLayout root: getRoot returns the rootView
 * field, and no child views are bound.
 */
package com.netease.yanxuan.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentCustomCameraBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
