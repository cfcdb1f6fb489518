/*
 * Wraps the item_category_l1_banner layout: a FrameLayout root holding an AutoScrollViewPager and
 * a CirclePageIndicator. The inflate overloads produce the view tree, and bind resolves both
 * widgets by id. The binding only stores the references; no wiring between the pager and the
 * indicator happens here.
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
import com.netease.yanxuan.module.home.newrecommend.view.CirclePageIndicator;

public final class ItemCategoryL1BannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CirclePageIndicator cpiBanner;

  @NonNull
  public final AutoScrollViewPager vpBanner;

  private ItemCategoryL1BannerBinding(@NonNull FrameLayout rootView,
      @NonNull CirclePageIndicator cpiBanner, @NonNull AutoScrollViewPager vpBanner) {
    this.rootView = rootView;
    this.cpiBanner = cpiBanner;
    this.vpBanner = vpBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryL1BannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryL1BannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with parent supplying layout params. Adding it to parent
    // happens next, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_category_l1_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryL1BannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The indicator is looked up before the pager, so if both are missing the error names
      // cpi_banner.
      id = R.id.cpi_banner;
      CirclePageIndicator cpiBanner = ViewBindings.findChildViewById(rootView, id);
      if (cpiBanner == null) {
        break missingId;
      }

      id = R.id.vp_banner;
      AutoScrollViewPager vpBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpBanner == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. A different root type throws
      // ClassCastException here, even after both lookups succeed.
      return new ItemCategoryL1BannerBinding((FrameLayout) rootView, cpiBanner, vpBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
