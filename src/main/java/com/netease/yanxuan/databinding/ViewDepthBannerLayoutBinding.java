/*
 * Binds the depth banner layout, a FrameLayout root holding a BannerIndicatorLayout and a
 * ViewPager. inflate loads the layout and passes its root to bind, which finds the two children by
 * id and then builds the binding or throws naming the missing id. The root is exposed twice,
 * through getRoot and through the pagerBannerContainer field.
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
import androidx.viewpager.widget.ViewPager;

import com.netease.yanxuan.R;
import com.netease.talnolor.common.view.bannerindicator.BannerIndicatorLayout;

public final class ViewDepthBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerIndicatorLayout indicatorBanner;

  @NonNull
  public final ViewPager pagerBanner;

  /**
   * Same object as rootView, because bind sets both from the one root.
   */
  @NonNull
  public final FrameLayout pagerBannerContainer;

  private ViewDepthBannerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull BannerIndicatorLayout indicatorBanner, @NonNull ViewPager pagerBanner,
      @NonNull FrameLayout pagerBannerContainer) {
    this.rootView = rootView;
    this.indicatorBanner = indicatorBanner;
    this.pagerBanner = pagerBanner;
    this.pagerBannerContainer = pagerBannerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDepthBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDepthBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; any attaching is done below.
    View root = inflater.inflate(R.layout.view_depth_banner_layout, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDepthBannerLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.indicator_banner;
      BannerIndicatorLayout indicatorBanner = ViewBindings.findChildViewById(rootView, id);
      if (indicatorBanner == null) {
        break missingId;
      }

      id = R.id.pager_banner;
      ViewPager pagerBanner = ViewBindings.findChildViewById(rootView, id);
      if (pagerBanner == null) {
        break missingId;
      }

      // The container is the root itself, which findChildViewById cannot return because it
      // searches only beneath the root, so it is taken by cast instead.
      FrameLayout pagerBannerContainer = (FrameLayout) rootView;

      return new ViewDepthBannerLayoutBinding((FrameLayout) rootView, indicatorBanner, pagerBanner,
          pagerBannerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
