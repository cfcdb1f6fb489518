/*
 * Satisfies the ViewBinding contract with a FrameLayout root: getRoot returns the flRoot field and
 * no child views are bound.
 */
package com.netease.yanxuan.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentCommentEditPreviewVideoBinding implements ViewBinding {
  @NonNull
  private FrameLayout flRoot;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return flRoot;
  }
}
