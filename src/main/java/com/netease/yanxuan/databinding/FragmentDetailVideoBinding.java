/*
 * Satisfies the ViewBinding contract with a FrameLayout root, returning rootView from getRoot; no
 * child view fields are declared.
 */
package com.netease.yanxuan.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentDetailVideoBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
