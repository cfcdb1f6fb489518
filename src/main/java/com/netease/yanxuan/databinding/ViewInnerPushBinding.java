/*
 * Exposes a LinearLayout field as a ViewBinding root. getRoot returns what getRootView does,
 * widened to View.
 */
package com.netease.yanxuan.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewInnerPushBinding implements ViewBinding {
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
