/*
 * Wraps a layout whose only view is its ViewPagerForSlider root. bind casts that root and stores
 * it twice, as rootView and as vpRecHot, so it does no id lookups and cannot raise a missing-view
 * error.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.viewpagerforslider.ViewPagerForSlider;

public final class ViewGoodRecHotBinding implements ViewBinding {
  @NonNull
  private final ViewPagerForSlider rootView;

  @NonNull
  public final ViewPagerForSlider vpRecHot;

  private ViewGoodRecHotBinding(@NonNull ViewPagerForSlider rootView,
      @NonNull ViewPagerForSlider vpRecHot) {
    this.rootView = rootView;
    this.vpRecHot = vpRecHot;
  }

  @Override
  @NonNull
  public ViewPagerForSlider getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodRecHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodRecHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the ViewPagerForSlider root itself, which bind then casts.
    View root = inflater.inflate(R.layout.view_good_rec_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodRecHotBinding bind(@NonNull View rootView) {
    // With no child lookups there is no labeled block. A null root fails here, with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    ViewPagerForSlider vpRecHot = (ViewPagerForSlider) rootView;

    return new ViewGoodRecHotBinding((ViewPagerForSlider) rootView, vpRecHot);
  }
}
