/*
 * Binds the goods-detail top banner layout, whose root is a GoodsDetailBannerView, to its
 * ViewPager and number-indicator children. inflate leads into bind, which looks up both children
 * by id and throws naming the first one absent. ViewGoodsDetailTopBinding also calls bind directly
 * on its included banner view.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.netease.yanxuan.R;
import com.netease.talnolor.common.view.bannerindicator.BannerIndicatorNumLayout;
import com.netease.yanxuan.module.goods.view.banner.GoodsDetailBannerView;

public final class ViewGoodsDetailTopBannerBinding implements ViewBinding {
  @NonNull
  private final GoodsDetailBannerView rootView;

  @NonNull
  public final BannerIndicatorNumLayout indicatorBanner;

  @NonNull
  public final ViewPager pagerBanner;

  private ViewGoodsDetailTopBannerBinding(@NonNull GoodsDetailBannerView rootView,
      @NonNull BannerIndicatorNumLayout indicatorBanner, @NonNull ViewPager pagerBanner) {
    this.rootView = rootView;
    this.indicatorBanner = indicatorBanner;
    this.pagerBanner = pagerBanner;
  }

  @Override
  @NonNull
  public GoodsDetailBannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodsDetailTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodsDetailTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the result the layout root, which bind casts to
    // GoodsDetailBannerView; attaching happens next by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_goods_detail_top_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodsDetailTopBannerBinding bind(@NonNull View rootView) {
    // Any absent required child breaks out to the error below with its id.
    int id;
    // The indicator is checked before the pager, so if both are missing the message names
    // indicator_banner.
    missingId: {
      id = R.id.indicator_banner;
      BannerIndicatorNumLayout indicatorBanner = ViewBindings.findChildViewById(rootView, id);
      if (indicatorBanner == null) {
        break missingId;
      }

      id = R.id.pager_banner;
      ViewPager pagerBanner = ViewBindings.findChildViewById(rootView, id);
      if (pagerBanner == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ViewGoodsDetailTopBannerBinding((GoodsDetailBannerView) rootView, indicatorBanner,
          pagerBanner);
    }
    // Turns the last tried id into its resource name for the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
