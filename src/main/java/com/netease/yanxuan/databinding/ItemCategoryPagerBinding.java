/*
 * Binds a layout made of a single ViewPagerForAutoFillSlider, which serves as both the root and
 * the vpCategory field. Both inflate overloads lead into bind, which only casts the root and never
 * searches for children.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.viewpagerforslider.ViewPagerForAutoFillSlider;

public final class ItemCategoryPagerBinding implements ViewBinding {
  @NonNull
  private final ViewPagerForAutoFillSlider rootView;

  @NonNull
  public final ViewPagerForAutoFillSlider vpCategory;

  private ItemCategoryPagerBinding(@NonNull ViewPagerForAutoFillSlider rootView,
      @NonNull ViewPagerForAutoFillSlider vpCategory) {
    this.rootView = rootView;
    this.vpCategory = vpCategory;
  }

  @Override
  @NonNull
  public ViewPagerForAutoFillSlider getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView separately keeps root as the inflated pager rather
    // than the parent. Setting attachToParent to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_category_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryPagerBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so without this check a null root would reach the
    // constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ViewPagerForAutoFillSlider vpCategory = (ViewPagerForAutoFillSlider) rootView;

    return new ItemCategoryPagerBinding((ViewPagerForAutoFillSlider) rootView, vpCategory);
  }
}
