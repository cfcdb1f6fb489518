/*
 * Binds the inflated view_good_detail_pre_promotion layout to typed references. inflate builds the
 * view tree and hands its root to bind. bind looks up six required children by ID and stores them
 * in final fields, together with the root cast to PrePromotionView. Callers can inflate a fresh
 * tree or call bind on one that already exists, such as the pre_promotion child that
 * ViewGoodDetailPricesBinding passes in.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.view.commidityinfo.PrePromotionView;

public final class ViewGoodDetailPrePromotionBinding implements ViewBinding {
  @NonNull
  private final PrePromotionView rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView finalPrice;

  @NonNull
  public final ConstraintLayout finalPriceContainer;

  @NonNull
  public final TextView finalPricePrefix;

  @NonNull
  public final TextView finalPriceSuffix;

  @NonNull
  public final SimpleDraweeView icon;

  /**
   * Only bind calls this, and only after every child lookup has succeeded, so each field is
   * non-null for the life of the binding.
   */
  private ViewGoodDetailPrePromotionBinding(@NonNull PrePromotionView rootView,
      @NonNull TextView content, @NonNull TextView finalPrice,
      @NonNull ConstraintLayout finalPriceContainer, @NonNull TextView finalPricePrefix,
      @NonNull TextView finalPriceSuffix, @NonNull SimpleDraweeView icon) {
    this.rootView = rootView;
    this.content = content;
    this.finalPrice = finalPrice;
    this.finalPriceContainer = finalPriceContainer;
    this.finalPricePrefix = finalPricePrefix;
    this.finalPriceSuffix = finalPriceSuffix;
    this.icon = icon;
  }

  @Override
  @NonNull
  public PrePromotionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodDetailPrePromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodDetailPrePromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params are generated, but attaching is done separately
    // below; attachToParent true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.view_good_detail_pre_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodDetailPrePromotionBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress, so a break leaves it naming the first missing
    // view; for example, if content is found but final_price is not, the exception message carries
    // the resource name of final_price.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.final_price;
      TextView finalPrice = ViewBindings.findChildViewById(rootView, R.id.final_price);
      if (finalPrice == null) {
        break missingId;
      }

      id = R.id.final_price_container;
      ConstraintLayout finalPriceContainer = ViewBindings.findChildViewById(rootView, R.id.final_price_container);
      if (finalPriceContainer == null) {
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

      id = R.id.icon;
      SimpleDraweeView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        break missingId;
      }

      // The root cast happens after all six children are found, so a root of another type throws
      // ClassCastException only when no child is missing.
      return new ViewGoodDetailPrePromotionBinding((PrePromotionView) rootView, content, finalPrice,
          finalPriceContainer, finalPricePrefix, finalPriceSuffix, icon);
    }
    // Reached only by a break; getResourceName turns the integer ID into its package:type/name
    // form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
