/*
 * Binds the item_aggregation_selector_price layout: a FrameLayout root holding one CheckBox with
 * id cb_price. inflate builds the tree without attaching it and then calls bind, which finds the
 * CheckBox under the root and throws a NullPointerException naming cb_price when it is absent.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemAggregationSelectorPriceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbPrice;

  /**
   * Same object as the root returned by getRoot; bind fills it by casting rather than by lookup.
   */
  @NonNull
  public final FrameLayout itemRootLayout;

  private ItemAggregationSelectorPriceBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox cbPrice, @NonNull FrameLayout itemRootLayout) {
    this.rootView = rootView;
    this.cbPrice = cbPrice;
    this.itemRootLayout = itemRootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAggregationSelectorPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAggregationSelectorPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_aggregation_selector_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout, since it is cast unchecked once the CheckBox is found.
   */
  @NonNull
  public static ItemAggregationSelectorPriceBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.cb_price;
      CheckBox cbPrice = ViewBindings.findChildViewById(rootView, id);
      if (cbPrice == null) {
        break missingId;
      }

      FrameLayout itemRootLayout = (FrameLayout) rootView;

      return new ItemAggregationSelectorPriceBinding((FrameLayout) rootView, cbPrice,
          itemRootLayout);
    }
    // Reached only when cb_price is missing, since id is assigned just once before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
