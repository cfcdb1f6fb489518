/*
 * Wraps the userpage_item_tab_pager layout, whose root is itself a
 * UserPageViewPagerForAutoFillSlider, so getRoot() and vpCategory return the same view. Both
 * inflate overloads end in bind, which casts the root and does not search for children.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.viewpagerforslider.UserPageViewPagerForAutoFillSlider;

public final class UserpageItemTabPagerBinding implements ViewBinding {
  @NonNull
  private final UserPageViewPagerForAutoFillSlider rootView;

  @NonNull
  public final UserPageViewPagerForAutoFillSlider vpCategory;

  private UserpageItemTabPagerBinding(@NonNull UserPageViewPagerForAutoFillSlider rootView,
      @NonNull UserPageViewPagerForAutoFillSlider vpCategory) {
    this.rootView = rootView;
    this.vpCategory = vpCategory;
  }

  @Override
  @NonNull
  public UserPageViewPagerForAutoFillSlider getRoot() {
    return rootView;
  }

  @NonNull
  public static UserpageItemTabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserpageItemTabPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated view comes back instead of the parent, while
    // parent still supplies layout params. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.userpage_item_tab_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserpageItemTabPagerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    UserPageViewPagerForAutoFillSlider vpCategory = (UserPageViewPagerForAutoFillSlider) rootView;

    return new UserpageItemTabPagerBinding((UserPageViewPagerForAutoFillSlider) rootView, vpCategory);
  }
}
