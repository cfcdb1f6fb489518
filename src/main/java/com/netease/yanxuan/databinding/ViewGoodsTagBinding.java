/*
 * Presents a TextView field as a ViewBinding root. getRoot returns it as a View through
 * getRootView.
 */
package com.netease.yanxuan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewGoodsTagBinding implements ViewBinding {
  private @NonNull TextView rootView;

  @Override
  public @NonNull View getRoot() {
    return getRootView();
  }

  @NonNull
  public TextView getRootView() {
    return rootView;
  }
}
