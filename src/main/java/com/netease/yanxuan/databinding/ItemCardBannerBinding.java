/*
 * Binds the card banner item layout: a FrameLayout root holding a pager and a digital page
 * indicator. inflate creates the tree and calls bind, which requires both children, checks the
 * indicator before the pager, and throws naming the first one it cannot find.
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
import com.netease.yanxuan.module.home.newrecommend.view.CardBannerViewPager;
import com.netease.yanxuan.module.home.newrecommend.view.DigitalPagerIndicator;

public final class ItemCardBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DigitalPagerIndicator dpIndicator;

  @NonNull
  public final CardBannerViewPager vpBanner;

  private ItemCardBannerBinding(@NonNull FrameLayout rootView,
      @NonNull DigitalPagerIndicator dpIndicator, @NonNull CardBannerViewPager vpBanner) {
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
  public static ItemCardBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the root to it depends on
    // attachToParent, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_card_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.dp_indicator;
      // Looked up first, so when both views are missing the error names dp_indicator.
      DigitalPagerIndicator dpIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dpIndicator == null) {
        break missingId;
      }

      id = R.id.vp_banner;
      CardBannerViewPager vpBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpBanner == null) {
        break missingId;
      }

      // The root must be a FrameLayout; other root types fail this cast with ClassCastException.
      return new ItemCardBannerBinding((FrameLayout) rootView, dpIndicator, vpBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
