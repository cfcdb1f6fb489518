/*
 * Binds view_good_detail_prices, with a PricesView as root, to typed references. bind looks up
 * four TextViews and the pre_promotion child, then hands that child to
 * ViewGoodDetailPrePromotionBinding.bind, so the nested binding is built in the same pass and
 * exposed as prePromotion. inflate creates the tree and routes it through the same bind.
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

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.view.commidityinfo.PricesView;

public final class ViewGoodDetailPricesBinding implements ViewBinding {
  @NonNull
  private final PricesView rootView;

  @NonNull
  public final TextView basicPrice;

  @NonNull
  public final TextView basicPricePrefix;

  @NonNull
  public final TextView basicPriceSuffix;

  @NonNull
  public final TextView counterPrice;

  /**
   * Nested binding whose root is the pre_promotion child of this layout, built from it rather than
   * from a separate inflation.
   */
  @NonNull
  public final ViewGoodDetailPrePromotionBinding prePromotion;

  private ViewGoodDetailPricesBinding(@NonNull PricesView rootView, @NonNull TextView basicPrice,
      @NonNull TextView basicPricePrefix, @NonNull TextView basicPriceSuffix,
      @NonNull TextView counterPrice,
      @NonNull ViewGoodDetailPrePromotionBinding prePromotion) {
    this.rootView = rootView;
    this.basicPrice = basicPrice;
    this.basicPricePrefix = basicPricePrefix;
    this.basicPriceSuffix = basicPriceSuffix;
    this.counterPrice = counterPrice;
    this.prePromotion = prePromotion;
  }

  @Override
  @NonNull
  public PricesView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodDetailPricesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodDetailPricesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but only attachToParent decides whether the root is added
    // to it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_good_detail_prices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodDetailPricesBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the exception after the block names the first one that is
    // absent.
    int id;
    missingId: {
      id = R.id.basic_price;
      TextView basicPrice = ViewBindings.findChildViewById(rootView, R.id.basic_price);
      if (basicPrice == null) {
        break missingId;
      }

      id = R.id.basic_price_prefix;
      TextView basicPricePrefix = ViewBindings.findChildViewById(rootView, R.id.basic_price_prefix);
      if (basicPricePrefix == null) {
        break missingId;
      }

      id = R.id.basic_price_suffix;
      TextView basicPriceSuffix = ViewBindings.findChildViewById(rootView, R.id.basic_price_suffix);
      if (basicPriceSuffix == null) {
        break missingId;
      }

      id = R.id.counter_price;
      TextView counterPrice = ViewBindings.findChildViewById(rootView, R.id.counter_price);
      if (counterPrice == null) {
        break missingId;
      }

      id = R.id.pre_promotion;
      // Fetched as a plain View because only the nested binding's bind knows the child types
      // inside it.
      View prePromotion = ViewBindings.findChildViewById(rootView, R.id.pre_promotion);
      if (prePromotion == null) {
        break missingId;
      }
      // A missing view inside the pre_promotion subtree throws from the nested bind with that
      // view's own name, so this method's message is not produced for it.
      ViewGoodDetailPrePromotionBinding bindingPrePromotion = ViewGoodDetailPrePromotionBinding.bind(prePromotion);

      return new ViewGoodDetailPricesBinding((PricesView) rootView, basicPrice, basicPricePrefix,
          basicPriceSuffix, counterPrice, bindingPrePromotion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
