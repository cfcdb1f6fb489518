/*
 * Presents a LinearLayout field as the root of a ViewBinding. getRoot returns the same reference
 * that getRootView does.
 */
package com.netease.yanxuan.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewGoodDetailItemRecReasonBinding implements ViewBinding {
  private @NonNull LinearLayout rootView;

  @Override
  public @NonNull View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }
}
