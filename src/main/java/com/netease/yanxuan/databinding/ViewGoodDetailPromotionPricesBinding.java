/*
 * Binds view_good_detail_promotion_prices, whose root is a PromotionPricesView, to typed
 * references for its price texts and their prefixes and suffixes, a background view and an icon.
 * bind looks up nine children in a fixed order. Only when all nine exist does it cast the root and
 * build the binding, where the root appears both through getRoot() and as the promotionPrices
 * field. ViewGoodDetailPromotionBinding also builds this binding, passing in its promotion_prices
 * child instead of a freshly inflated tree.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.view.commidityinfo.PromotionPricesView;

public final class ViewGoodDetailPromotionPricesBinding implements ViewBinding {
  @NonNull
  private final PromotionPricesView rootView;

  @NonNull
  public final TextView counterPrice;

  @NonNull
  public final TextView finalPrice;

  @NonNull
  public final View finalPriceBg;

  @NonNull
  public final TextView finalPricePrefix;

  @NonNull
  public final TextView finalPriceSuffix;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView pricePrefix;

  @NonNull
  public final TextView priceSuffix;

  @NonNull
  public final SimpleDraweeView proIcon;

  /**
   * Same object as rootView, set from the root cast rather than from a child lookup.
   */
  @NonNull
  public final PromotionPricesView promotionPrices;

  /**
   * Only bind calls this, after all nine children have been found, so no field is null.
   */
  private ViewGoodDetailPromotionPricesBinding(@NonNull PromotionPricesView rootView,
      @NonNull TextView counterPrice, @NonNull TextView finalPrice, @NonNull View finalPriceBg,
      @NonNull TextView finalPricePrefix, @NonNull TextView finalPriceSuffix,
      @NonNull TextView price, @NonNull TextView pricePrefix, @NonNull TextView priceSuffix,
      @NonNull SimpleDraweeView proIcon, @NonNull PromotionPricesView promotionPrices) {
    this.rootView = rootView;
    this.counterPrice = counterPrice;
    this.finalPrice = finalPrice;
    this.finalPriceBg = finalPriceBg;
    this.finalPricePrefix = finalPricePrefix;
    this.finalPriceSuffix = finalPriceSuffix;
    this.price = price;
    this.pricePrefix = pricePrefix;
    this.priceSuffix = priceSuffix;
    this.proIcon = proIcon;
    this.promotionPrices = promotionPrices;
  }

  @Override
  @NonNull
  public PromotionPricesView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodDetailPromotionPricesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodDetailPromotionPricesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; attaching happens only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_good_detail_promotion_prices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodDetailPromotionPricesBinding bind(@NonNull View rootView) {
    // For example, if price_prefix is missing, the six earlier lookups have succeeded, id equals
    // R.id.price_prefix, and the thrown message ends with its resource name.
    int id;
    missingId: {
      id = R.id.counter_price;
      TextView counterPrice = ViewBindings.findChildViewById(rootView, R.id.counter_price);
      if (counterPrice == null) {
        break missingId;
      }

      id = R.id.final_price;
      TextView finalPrice = ViewBindings.findChildViewById(rootView, R.id.final_price);
      if (finalPrice == null) {
        break missingId;
      }

      id = R.id.final_price_bg;
      // Typed as a plain View, so a view of any type with this ID satisfies the lookup.
      View finalPriceBg = ViewBindings.findChildViewById(rootView, R.id.final_price_bg);
      if (finalPriceBg == null) {
        break missingId;
      }

      id = R.id.final_price_prefix;
      TextView finalPricePrefix = ViewBindings.findChildViewById(rootView, R.id.final_price_prefix);
      if (finalPricePrefix == null) {
        break missingId;
      }

      id = R.id.final_price_suffix;
      TextView finalPriceSuffix = ViewBindings.findChildViewById(rootView, R.id.final_price_suffix);
      if (finalPriceSuffix == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, R.id.price);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_prefix;
      TextView pricePrefix = ViewBindings.findChildViewById(rootView, R.id.price_prefix);
      if (pricePrefix == null) {
        break missingId;
      }

      id = R.id.price_suffix;
      TextView priceSuffix = ViewBindings.findChildViewById(rootView, R.id.price_suffix);
      if (priceSuffix == null) {
        break missingId;
      }

      id = R.id.pro_icon;
      SimpleDraweeView proIcon = ViewBindings.findChildViewById(rootView, R.id.pro_icon);
      if (proIcon == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a missing child is reported before a wrong root type
      // would be.
      PromotionPricesView promotionPrices = (PromotionPricesView) rootView;

      return new ViewGoodDetailPromotionPricesBinding((PromotionPricesView) rootView, counterPrice,
          finalPrice, finalPriceBg, finalPricePrefix, finalPriceSuffix, price, pricePrefix,
          priceSuffix, proIcon, promotionPrices);
    }
    // Reached only through a break; the resource name makes the message readable instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
