/*
 * Binds the top section of the goods-detail page, rooted in a MyScrollView, to its anchors view,
 * its commodity info view and a banner included from another layout. bind resolves the children by
 * id in order. For the included banner it hands the found view to
 * ViewGoodsDetailTopBannerBinding.bind, so this binding carries a nested binding rather than a raw
 * view. A missing child at either level ends in a NullPointerException naming the id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.view.MyScrollView;
import com.netease.talnolor.module.goods.view.banner.BannerAnchorsView;
import com.netease.yanxuan.module.goods.view.commidityinfo.CommodityInfoView;

public final class ViewGoodsDetailTopBinding implements ViewBinding {
  @NonNull
  private final MyScrollView rootView;

  @NonNull
  public final BannerAnchorsView bannerAnchorsContainer;

  @NonNull
  public final MyScrollView containerTop;

  @NonNull
  public final CommodityInfoView viewGoodInfo;

  @NonNull
  public final ViewGoodsDetailTopBannerBinding viewGoodsDetailTopBanner;

  private ViewGoodsDetailTopBinding(@NonNull MyScrollView rootView,
      @NonNull BannerAnchorsView bannerAnchorsContainer, @NonNull MyScrollView containerTop,
      @NonNull CommodityInfoView viewGoodInfo,
      @NonNull ViewGoodsDetailTopBannerBinding viewGoodsDetailTopBanner) {
    this.rootView = rootView;
    this.bannerAnchorsContainer = bannerAnchorsContainer;
    this.containerTop = containerTop;
    this.viewGoodInfo = viewGoodInfo;
    this.viewGoodsDetailTopBanner = viewGoodsDetailTopBanner;
  }

  @Override
  @NonNull
  public MyScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodsDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodsDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the MyScrollView root that bind expects; attachment follows by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_goods_detail_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodsDetailTopBinding bind(@NonNull View rootView) {
    // Any absent required child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.banner_anchors_container;
      BannerAnchorsView bannerAnchorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerAnchorsContainer == null) {
        break missingId;
      }

      // A cast of the root, not a lookup, so it leaves id unchanged and cannot trigger the error
      // path.
      MyScrollView containerTop = (MyScrollView) rootView;

      id = R.id.view_good_info;
      CommodityInfoView viewGoodInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewGoodInfo == null) {
        break missingId;
      }

      id = R.id.view_goods_detail_top_banner;
      // Looked up as a plain View because the included layout is bound separately just below.
      View viewGoodsDetailTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewGoodsDetailTopBanner == null) {
        break missingId;
      }
      // If the banner's own children are missing, this call throws with the banner's child id
      // (e.g. pager_banner) before this binding is built, so the message may name an id that is
      // not among this layout's lookups.
      ViewGoodsDetailTopBannerBinding binding_viewGoodsDetailTopBanner = ViewGoodsDetailTopBannerBinding.bind(viewGoodsDetailTopBanner);

      return new ViewGoodsDetailTopBinding((MyScrollView) rootView, bannerAnchorsContainer,
          containerTop, viewGoodInfo, binding_viewGoodsDetailTopBanner);
    }
    // Resolves the id of the first missing direct lookup to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
