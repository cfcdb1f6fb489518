/*
 * Presents a LinearLayout field as a ViewBinding root. getRoot and getRootView return the same
 * reference.
 */
package com.netease.yanxuan.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewGoodDetailSpecInfoBinding implements ViewBinding {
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
