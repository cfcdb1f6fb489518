/*
 * Binds a banner item whose FrameLayout root holds an auto-scrolling pager and a dot page
 * indicator. inflate creates the tree and hands it to bind, which looks up both children by ID. If
 * either is absent, bind fails fast with the missing resource name.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.talnolor.module.home.newrecommend.view.AutoScrollViewPager;
import com.netease.yanxuan.module.home.newrecommend.view.DotPageIndicator;

public final class ItemNewCategoryBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DotPageIndicator dpIndicator;

  @NonNull
  public final AutoScrollViewPager vpBanner;

  private ItemNewCategoryBannerBinding(@NonNull FrameLayout rootView,
      @NonNull DotPageIndicator dpIndicator, @NonNull AutoScrollViewPager vpBanner) {
    this.rootView = rootView;
    this.dpIndicator = dpIndicator;
    this.vpBanner = vpBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewCategoryBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewCategoryBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by adding the root below rather than by the inflater, so a true
    // flag requires a non-null parent. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_new_category_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewCategoryBannerBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block by break skips the return, and id still holds the lookup that
    // failed. With both children missing, the message names dp_indicator, the first one checked.
    missingId: {
      id = R.id.dp_indicator;
      DotPageIndicator dpIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dpIndicator == null) {
        break missingId;
      }

      id = R.id.vp_banner;
      AutoScrollViewPager vpBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpBanner == null) {
        break missingId;
      }

      return new ItemNewCategoryBannerBinding((FrameLayout) rootView, dpIndicator, vpBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
