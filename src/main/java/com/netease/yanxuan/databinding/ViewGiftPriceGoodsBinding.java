/*
 * Binds the gift-price goods layout: a LinearLayout root with two text views, one for an actual
 * price and one for an original price. inflate creates the root and passes it to bind. bind looks
 * up the actual-price view first, then the original-price view, and throws an exception naming the
 * first id it cannot find.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewGiftPriceGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvActualPriceGoods;

  @NonNull
  public final TextView tvOriginalPriceGoods;

  private ViewGiftPriceGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvActualPriceGoods, @NonNull TextView tvOriginalPriceGoods) {
    this.rootView = rootView;
    this.tvActualPriceGoods = tvActualPriceGoods;
    this.tvOriginalPriceGoods = tvOriginalPriceGoods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftPriceGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftPriceGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so parent can be null; attaching afterward needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_gift_price_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftPriceGoodsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A miss on tv_actual_price_goods stops the search before tv_original_price_goods is tried, so
    // only one missing id is ever reported.
    missingId: {
      id = R.id.tv_actual_price_goods;
      TextView tvActualPriceGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvActualPriceGoods == null) {
        break missingId;
      }

      id = R.id.tv_original_price_goods;
      TextView tvOriginalPriceGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPriceGoods == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, the root type this binding exposes through getRoot.
      return new ViewGiftPriceGoodsBinding((LinearLayout) rootView, tvActualPriceGoods,
          tvOriginalPriceGoods);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
