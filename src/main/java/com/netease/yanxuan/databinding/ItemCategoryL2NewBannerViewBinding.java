/*
 * Wraps a layout whose root element is the banner view itself, so bind does no child lookups. It
 * checks the root for null and casts it, and getRoot and userpageAutoScrollBanner then return the
 * same UserPageBannerView.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.userpage.view.UserPageBannerView;

public final class ItemCategoryL2NewBannerViewBinding implements ViewBinding {
  @NonNull
  private final UserPageBannerView rootView;

  @NonNull
  public final UserPageBannerView userpageAutoScrollBanner;

  private ItemCategoryL2NewBannerViewBinding(@NonNull UserPageBannerView rootView,
      @NonNull UserPageBannerView userpageAutoScrollBanner) {
    this.rootView = rootView;
    this.userpageAutoScrollBanner = userpageAutoScrollBanner;
  }

  @Override
  @NonNull
  public UserPageBannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryL2NewBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryL2NewBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_category_l2_new_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryL2NewBannerViewBinding bind(@NonNull View rootView) {
    // The annotation on the parameter is not checked at runtime, hence this explicit guard.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails this cast with ClassCastException.
    UserPageBannerView userpageAutoScrollBanner = (UserPageBannerView) rootView;

    return new ItemCategoryL2NewBannerViewBinding((UserPageBannerView) rootView,
        userpageAutoScrollBanner);
  }
}
