/*
 * Binds the item_viewed_goods layout to one image view and three text views. The inflate overloads
 * create the tree and pass its root to bind. bind looks the four views up by ID, in the order
 * image, description, name, price, and builds the binding only when all four are found. Otherwise
 * it throws, naming the first missing ID.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

/**
 * Every field is final and non-null once constructed, so callers can use the views without null
 * checks.
 */
public final class ItemViewedGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvSkuImg;

  @NonNull
  public final TextView skuDesc;

  @NonNull
  public final TextView skuName;

  @NonNull
  public final TextView skuPrice;

  private ItemViewedGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView sdvSkuImg, @NonNull TextView skuDesc, @NonNull TextView skuName,
      @NonNull TextView skuPrice) {
    this.rootView = rootView;
    this.sdvSkuImg = sdvSkuImg;
    this.skuDesc = skuDesc;
    this.skuName = skuName;
    this.skuPrice = skuPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewedGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no LayoutParams from a parent
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewedGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent derive LayoutParams for the root, while the
    // returned view stays the new item instead of parent.
    View root = inflater.inflate(R.layout.item_viewed_goods, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewedGoodsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these checks decides the error: with sku_name and sku_price both absent, the
      // message names sku_name.
      id = R.id.sdv_sku_img;
      SimpleDraweeView sdvSkuImg = ViewBindings.findChildViewById(rootView, id);
      if (sdvSkuImg == null) {
        break missingId;
      }

      id = R.id.sku_desc;
      TextView skuDesc = ViewBindings.findChildViewById(rootView, id);
      if (skuDesc == null) {
        break missingId;
      }

      id = R.id.sku_name;
      TextView skuName = ViewBindings.findChildViewById(rootView, id);
      if (skuName == null) {
        break missingId;
      }

      id = R.id.sku_price;
      TextView skuPrice = ViewBindings.findChildViewById(rootView, id);
      if (skuPrice == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast requires the root view to be a
      // RelativeLayout.
      return new ItemViewedGoodsBinding((RelativeLayout) rootView, sdvSkuImg, skuDesc, skuName,
          skuPrice);
    }
    // id keeps the ID of the failed lookup, so the message names exactly the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
