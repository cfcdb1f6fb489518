/*
 * Binds a prices layout rooted at a PromotionPricesView. It holds TextViews for the final price
 * with its prefix and suffix, for the price with its prefix and suffix, and for the original
 * price, plus a background View for the final price. bind finds each child by id in declaration
 * order and throws a NullPointerException naming the first id whose lookup returns null. Three
 * pairs of fields point to one view under two names, and promotionPricesView repeats the root, so
 * a change made through either name affects the same widget.
 */
package com.netease.yanxuan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.view.banner.PromotionPricesView;

public final class ViewGoodsDetailBigPromotionPricesBinding implements ViewBinding {
  @NonNull
  private final PromotionPricesView rootView;

  @NonNull
  public final TextView finalPrice;

  /**
   * finalPriceBg is typed as a plain View, so bind accepts any view class that carries the
   * final_price_bg id.
   */
  @NonNull
  public final View finalPriceBg;

  @NonNull
  public final TextView finalPricePrefix;

  @NonNull
  public final TextView finalPriceSuffix;

  @NonNull
  public final TextView originalPrice;

  /** The same view as originalPrice. */
  @NonNull
  public final TextView priceOriginal;

  @NonNull
  public final TextView price;

  /** The same view as price. */
  @NonNull
  public final TextView priceValue;

  @NonNull
  public final TextView pricePrefix;

  /** The same view as pricePrefix. */
  @NonNull
  public final TextView priceSymbol;

  @NonNull
  public final TextView priceSuffix;

  /**
   * This is the root again, cast a second time in bind, so it equals what getRootView returns.
   */
  @NonNull
  public final PromotionPricesView promotionPricesView;

  /**
   * The constructor takes one argument for each distinct view. It fills priceOriginal, priceValue
   * and priceSymbol from originalPrice, price and pricePrefix, and because the fields are final,
   * the aliases keep pointing at the same views as their sources.
   */
  private ViewGoodsDetailBigPromotionPricesBinding(@NonNull PromotionPricesView rootView,
      @NonNull TextView finalPrice, @NonNull View finalPriceBg, @NonNull TextView finalPricePrefix,
      @NonNull TextView finalPriceSuffix, @NonNull TextView originalPrice, @NonNull TextView price,
      @NonNull TextView pricePrefix, @NonNull TextView priceSuffix,
      @NonNull PromotionPricesView promotionPricesView) {
    this.rootView = rootView;
    this.finalPrice = finalPrice;
    this.finalPriceBg = finalPriceBg;
    this.finalPricePrefix = finalPricePrefix;
    this.finalPriceSuffix = finalPriceSuffix;
    this.originalPrice = originalPrice;
    this.priceOriginal = originalPrice;
    this.price = price;
    this.priceValue = price;
    this.pricePrefix = pricePrefix;
    this.priceSymbol = pricePrefix;
    this.priceSuffix = priceSuffix;
    this.promotionPricesView = promotionPricesView;
  }

  @Override
  public @NonNull View getRoot() {
    return getRootView();
  }

  @NonNull
  public PromotionPricesView getRootView() {
    return rootView;
  }


  @NonNull
  public static ViewGoodsDetailBigPromotionPricesBinding bind(@NonNull View rootView) {

    // id is updated before each lookup so that, after a break, it holds the failing id. For
    // example, a missing price_prefix leaves id at R.id.price_prefix, and the exception message
    // names that resource.
    int id;
    missingId: {
      id = R.id.final_price;
      TextView finalPrice = rootView.findViewById(id);
      if (finalPrice == null) {
        break missingId;
      }

      id = R.id.final_price_bg;
      View finalPriceBg = rootView.findViewById(id);
      if (finalPriceBg == null) {
        break missingId;
      }

      id = R.id.final_price_prefix;
      TextView finalPricePrefix = rootView.findViewById(id);
      if (finalPricePrefix == null) {
        break missingId;
      }

      id = R.id.final_price_suffix;
      TextView finalPriceSuffix = rootView.findViewById(id);
      if (finalPriceSuffix == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = rootView.findViewById(id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_prefix;
      TextView pricePrefix = rootView.findViewById(id);
      if (pricePrefix == null) {
        break missingId;
      }

      id = R.id.price_suffix;
      TextView priceSuffix = rootView.findViewById(id);
      if (priceSuffix == null) {
        break missingId;
      }

      // The cast comes after the child lookups, so a root of another type is reported as
      // ClassCastException only once all children have been found.
      PromotionPricesView promotionPricesView = (PromotionPricesView) rootView;

      return new ViewGoodsDetailBigPromotionPricesBinding((PromotionPricesView) rootView, finalPrice,
          finalPriceBg, finalPricePrefix, finalPriceSuffix, originalPrice, price, pricePrefix,
          priceSuffix, promotionPricesView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
