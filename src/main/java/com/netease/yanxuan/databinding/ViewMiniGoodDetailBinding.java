/*
 * Exposes the children of the mini goods detail layout, whose root is the GoodsMiniDetailView, as
 * typed fields. These include a banner, title, desc, price and promotion sections, a live entry,
 * and the buy, deposit and add-to-cart controls. Four of these fields (banner, liveEntry, prices
 * and promotion) are nested bindings, each built inside bind from an included layout. inflate
 * creates view_mini_good_detail and defers to bind. bind walks twelve ids in a fixed order and
 * stops at the first one it cannot find, throwing with that id's name.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.mini.GoodsMiniDetailView;

public final class ViewMiniGoodDetailBinding implements ViewBinding {
  /**
   * Typed as GoodsMiniDetailView rather than a framework layout, so getRoot hands callers the root
   * view as that type without a cast.
   */
  @NonNull
  private final GoodsMiniDetailView rootView;

  @NonNull
  public final ImageView addToCartButton;

  /**
   * banner, liveEntry, prices and promotion hold sub-bindings, not views. Each wraps an included
   * layout found under the same root, and its own children are reached through it.
   */
  @NonNull
  public final ViewGoodsDetailTopBannerBinding banner;

  @NonNull
  public final TextView buyButton;

  @NonNull
  public final TextView depositButton;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ViewDetailLiveEntryBinding liveEntry;

  @NonNull
  public final LinearLayout normalButtons;

  @NonNull
  public final ViewGoodDetailPricesBinding prices;

  @NonNull
  public final ViewGoodDetailPromotionBinding promotion;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleContainer;

  private ViewMiniGoodDetailBinding(@NonNull GoodsMiniDetailView rootView,
      @NonNull ImageView addToCartButton, @NonNull ViewGoodsDetailTopBannerBinding banner,
      @NonNull TextView buyButton, @NonNull TextView depositButton, @NonNull TextView desc,
      @NonNull ViewDetailLiveEntryBinding liveEntry, @NonNull LinearLayout normalButtons,
      @NonNull ViewGoodDetailPricesBinding prices,
      @NonNull ViewGoodDetailPromotionBinding promotion, @NonNull Space space,
      @NonNull TextView title, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.banner = banner;
    this.buyButton = buyButton;
    this.depositButton = depositButton;
    this.desc = desc;
    this.liveEntry = liveEntry;
    this.normalButtons = normalButtons;
    this.prices = prices;
    this.promotion = promotion;
    this.space = space;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public GoodsMiniDetailView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiniGoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMiniGoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root, which bind expects,
    // rather than parent. When attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.view_mini_good_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMiniGoodDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the missing view. For
    // example, if desc is absent, the later lookups from live_entry onward never run, and the
    // message names desc.
    missingId: {
      id = R.id.addToCartButton;
      ImageView addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // The nested bind runs as soon as its container is found, so the sub-binding's lookups run
      // between the outer ones. Any exception from it propagates before buyButton is looked up.
      ViewGoodsDetailTopBannerBinding binding_banner = ViewGoodsDetailTopBannerBinding.bind(banner);

      id = R.id.buyButton;
      TextView buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.depositButton;
      TextView depositButton = ViewBindings.findChildViewById(rootView, id);
      if (depositButton == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.live_entry;
      View liveEntry = ViewBindings.findChildViewById(rootView, id);
      if (liveEntry == null) {
        break missingId;
      }
      // Bound right after live_entry is found, for the same reason as the banner: a failure inside
      // propagates before normalButtons is checked.
      ViewDetailLiveEntryBinding binding_liveEntry = ViewDetailLiveEntryBinding.bind(liveEntry);

      id = R.id.normalButtons;
      LinearLayout normalButtons = ViewBindings.findChildViewById(rootView, id);
      if (normalButtons == null) {
        break missingId;
      }

      id = R.id.prices;
      View prices = ViewBindings.findChildViewById(rootView, id);
      if (prices == null) {
        break missingId;
      }
      ViewGoodDetailPricesBinding binding_prices = ViewGoodDetailPricesBinding.bind(prices);

      id = R.id.promotion;
      View promotion = ViewBindings.findChildViewById(rootView, id);
      if (promotion == null) {
        break missingId;
      }
      // promotion is the last included layout. Only space, title and title_container are checked
      // after it.
      ViewGoodDetailPromotionBinding binding_promotion = ViewGoodDetailPromotionBinding.bind(promotion);

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The cast to GoodsMiniDetailView happens only after all children and sub-bindings exist. A
      // root of another class throws ClassCastException here.
      return new ViewMiniGoodDetailBinding((GoodsMiniDetailView) rootView, addToCartButton,
          binding_banner, buyButton, depositButton, desc, binding_liveEntry, normalButtons,
          binding_prices, binding_promotion, space, title, titleContainer);
    }
    // Only the break path reaches this. The stored id is turned into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
