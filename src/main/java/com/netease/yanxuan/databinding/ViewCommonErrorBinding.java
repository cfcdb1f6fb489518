/*
 * Presents a RelativeLayout field as a ViewBinding root. getRoot forwards to getRootView, which
 * returns that field with its concrete type.
 */
package com.netease.yanxuan.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewCommonErrorBinding implements ViewBinding {
  private @NonNull RelativeLayout rootView;

  @Override
  public @NonNull View getRoot() {
    return getRootView();
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }
}
