/*
 * Gives typed access to the commodity-service item layout, whose root is a YxTextView published as
 * tvService. bind checks for null and casts the root. Both inflate overloads feed it a freshly
 * inflated view; the one-argument form uses no parent and does no attaching.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;

public final class ItemShoppingcartCommodityServiceItemBinding implements ViewBinding {
  @NonNull
  private final YxTextView rootView;

  @NonNull
  public final YxTextView tvService;

  private ItemShoppingcartCommodityServiceItemBinding(@NonNull YxTextView rootView,
      @NonNull YxTextView tvService) {
    this.rootView = rootView;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public YxTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingcartCommodityServiceItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes cannot be turned into layout params, so the
    // caller must supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingcartCommodityServiceItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shoppingcart_commodity_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingcartCommodityServiceItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvService and getRoot() return the same object. Changing the layout's root type away from
    // YxTextView would make this cast fail.
    YxTextView tvService = (YxTextView) rootView;

    return new ItemShoppingcartCommodityServiceItemBinding((YxTextView) rootView, tvService);
  }
}
