/*
 * Wraps the tourist-mode commodity banner layout, whose root is a TouristModeCommodityBannerView.
 * Besides a BannerAnchorsView found directly, it holds a nested ViewGoodsDetailTopBannerBinding
 * built from the view with the banner id, so the included banner's own views are reached through
 * that binding. bind checks the banner view, binds it, then checks the anchors container, throwing
 * a NullPointerException naming the first id not found.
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
import com.netease.talnolor.module.goods.view.banner.BannerAnchorsView;
import com.netease.yanxuan.privacycheck.TouristModeCommodityBannerView;

public final class ViewTouristModeCommodityBannerBinding implements ViewBinding {
  @NonNull
  private final TouristModeCommodityBannerView rootView;

  /**
   * A nested binding rather than a view; it is built by the other binding's bind from the view
   * found under the banner id.
   */
  @NonNull
  public final ViewGoodsDetailTopBannerBinding banner;

  @NonNull
  public final BannerAnchorsView bannerAnchorsContainer;

  private ViewTouristModeCommodityBannerBinding(@NonNull TouristModeCommodityBannerView rootView,
      @NonNull ViewGoodsDetailTopBannerBinding banner,
      @NonNull BannerAnchorsView bannerAnchorsContainer) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerAnchorsContainer = bannerAnchorsContainer;
  }

  @Override
  @NonNull
  public TouristModeCommodityBannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTouristModeCommodityBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTouristModeCommodityBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tourist_mode_commodity_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTouristModeCommodityBannerBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first required view that was not found.
    int id;
    missingId: {
      id = R.id.banner;
      // Looked up as a plain View because only its presence is checked here; its inner views are
      // resolved by the nested bind call below.
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // The nested bind runs before the anchors container is checked, so anything it throws
      // surfaces ahead of a missing banner_anchors_container.
      ViewGoodsDetailTopBannerBinding bannerBinding = ViewGoodsDetailTopBannerBinding.bind(banner);

      id = R.id.banner_anchors_container;
      BannerAnchorsView bannerAnchorsContainer =
          ViewBindings.findChildViewById(rootView, id);
      if (bannerAnchorsContainer == null) {
        break missingId;
      }

      // Casts the root to the custom view type; a root of another type throws ClassCastException
      // here.
      return new ViewTouristModeCommodityBannerBinding((TouristModeCommodityBannerView) rootView,
          bannerBinding, bannerAnchorsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
