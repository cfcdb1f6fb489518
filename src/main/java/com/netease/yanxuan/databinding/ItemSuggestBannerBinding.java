/*
 * Binds the item_suggest_banner layout, a FrameLayout root holding a DotPageIndicator and an
 * AutoScrollViewPager, and exposes both as typed fields. inflate builds the tree and defers to
 * bind. bind requires both children by id and throws with the resource name of the first one
 * absent.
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

public final class ItemSuggestBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DotPageIndicator dpIndicator;

  @NonNull
  public final AutoScrollViewPager vpBanner;

  private ItemSuggestBannerBinding(@NonNull FrameLayout rootView,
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
  public static ItemSuggestBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and lets parent contribute only layout
    // params. Attaching happens through addView instead, so a null parent with attachToParent true
    // fails there.
    View root = inflater.inflate(R.layout.item_suggest_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestBannerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first one not found.
    int id;
    // Looks up the indicator before the pager, so when both are missing the error names
    // dp_indicator. id is overwritten before each lookup to keep the reported name accurate.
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

      // The cast assumes the layout root is a FrameLayout; any other root type fails here with a
      // ClassCastException rather than the missing-view exception.
      return new ItemSuggestBannerBinding((FrameLayout) rootView, dpIndicator, vpBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
