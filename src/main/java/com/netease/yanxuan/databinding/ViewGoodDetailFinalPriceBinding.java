/*
 * Binds a price layout whose ConstraintLayout root holds three TextViews: the price, its prefix
 * and its suffix. bind casts the root, then finds the children by id in the order final_price,
 * final_price_prefix, final_price_suffix. The first lookup that returns null stops the block, and
 * the method throws a NullPointerException carrying that id's resource name.
 */
package com.netease.yanxuan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ViewGoodDetailFinalPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * container is the root itself, so container and getRootView return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView finalPrice;

  @NonNull
  public final TextView finalPricePrefix;

  @NonNull
  public final TextView finalPriceSuffix;

  private ViewGoodDetailFinalPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView finalPrice,
      @NonNull TextView finalPricePrefix, @NonNull TextView finalPriceSuffix) {
    this.rootView = rootView;
    this.container = container;
    this.finalPrice = finalPrice;
    this.finalPricePrefix = finalPricePrefix;
    this.finalPriceSuffix = finalPriceSuffix;
  }

  @Override
  public @NonNull View getRoot() {
    return getRootView();
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }


  @NonNull
  public static ViewGoodDetailFinalPriceBinding bind(@NonNull View rootView) {
    ConstraintLayout container = (ConstraintLayout) rootView;

    // id is declared outside the labelled block so the code after it still sees the id that
    // failed. For example, if final_price_prefix is absent, id still equals
    // R.id.final_price_prefix when the block breaks.
    int id;
    missingId: {
      id = R.id.final_price;
      TextView finalPrice = rootView.findViewById(id);
      if (finalPrice == null) {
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

      return new ViewGoodDetailFinalPriceBinding((ConstraintLayout) rootView, container, finalPrice,
          finalPricePrefix, finalPriceSuffix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
