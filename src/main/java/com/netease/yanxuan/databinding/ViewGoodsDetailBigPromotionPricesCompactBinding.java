/*
 * Wraps a ConstraintLayout passed to the public constructor as the root of a ViewBinding. getRoot
 * returns it through getRootView, so callers get it as a View or as a ConstraintLayout.
 */
package com.netease.yanxuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewGoodsDetailBigPromotionPricesCompactBinding implements ViewBinding {
  private @NonNull ConstraintLayout rootView;

  public ViewGoodsDetailBigPromotionPricesCompactBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public @NonNull View getRoot() {
    return getRootView();
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }
}
