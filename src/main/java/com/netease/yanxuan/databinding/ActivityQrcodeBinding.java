/*
 * Satisfies the ViewBinding contract with a RelativeLayout root: getRoot returns the rootView
 * field and no child views are bound.
 */
package com.netease.yanxuan.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityQrcodeBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
