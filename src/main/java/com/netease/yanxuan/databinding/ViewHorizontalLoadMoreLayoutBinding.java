/*
 * Presents a LinearLayout field as the root of a ViewBinding. getRoot delegates to getRootView,
 * which returns it.
 */
package com.netease.yanxuan.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewHorizontalLoadMoreLayoutBinding implements ViewBinding {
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
