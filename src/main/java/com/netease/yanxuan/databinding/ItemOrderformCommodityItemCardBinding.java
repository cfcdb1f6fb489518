/*
 * Wraps the item_orderform_commodity_item_card layout and keeps typed references to its two
 * required child views, both plain LinearLayouts. Both inflate overloads defer to bind, which
 * looks up commodity_real_item and then divider_full, and either returns the immutable binding or
 * throws a NullPointerException naming the first id not found.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemOrderformCommodityItemCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commodityRealItem;

  @NonNull
  public final LinearLayout dividerFull;

  /**
   * Private, so only bind creates instances, and only after both lookups returned non-null views.
   */
  private ItemOrderformCommodityItemCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commodityRealItem, @NonNull LinearLayout dividerFull) {
    this.rootView = rootView;
    this.commodityRealItem = commodityRealItem;
    this.dividerFull = dividerFull;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderformCommodityItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderformCommodityItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout params; the manual
    // addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_orderform_commodity_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderformCommodityItemCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.commodity_real_item;
      LinearLayout commodityRealItem = ViewBindings.findChildViewById(rootView, id);
      if (commodityRealItem == null) {
        break missingId;
      }

      id = R.id.divider_full;
      // Typed as LinearLayout, so a view of another class at this id fails with ClassCastException
      // here rather than taking the missing-view path.
      LinearLayout dividerFull = ViewBindings.findChildViewById(rootView, id);
      if (dividerFull == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ItemOrderformCommodityItemCardBinding((LinearLayout) rootView, commodityRealItem,
          dividerFull);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
