/*
 * Satisfies the ViewBinding contract with a LinearLayout root: getRoot returns the llMoreRoot
 * field, and no child views are bound.
 */
package com.netease.yanxuan.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentDetailBannerMoreBinding implements ViewBinding {
  @NonNull
  private LinearLayout llMoreRoot;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return llMoreRoot;
  }
}
