/*
 * Binds the item_commodity_collection layout, whose root is itself a CommodityCollectionItemView
 * with no child views exposed. bind performs no ID lookups; it only checks rootView for null and
 * casts it, so the binding just gives typed access to the root.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.view.commidityinfo.CommodityCollectionItemView;

public final class ItemCommodityCollectionBinding implements ViewBinding {
  @NonNull
  private final CommodityCollectionItemView rootView;

  private ItemCommodityCollectionBinding(@NonNull CommodityCollectionItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CommodityCollectionItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommodityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommodityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_commodity_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommodityCollectionBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly: with no lookups nothing else would fail first, and casting
    // null succeeds in Java, so the binding would otherwise store null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a CommodityCollectionItemView.
    return new ItemCommodityCollectionBinding((CommodityCollectionItemView) rootView);
  }
}
