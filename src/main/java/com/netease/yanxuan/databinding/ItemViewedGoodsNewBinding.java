/*
 * Binds the viewed-goods item layout, a RelativeLayout root, to typed fields for an image card, an
 * image view and six text views. inflate builds the tree and hands it to bind, the single place
 * where instances are created. bind checks eight children in a fixed order. It either returns a
 * holder in which every field is non-null or throws naming the first id it could not find, so
 * there is no partial result.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemViewedGoodsNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvSkuImg;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final SimpleDraweeView sdvSkuImg;

  @NonNull
  public final TextView skuCount;

  @NonNull
  public final TextView skuDesc;

  @NonNull
  public final TextView skuName;

  @NonNull
  public final TextView skuPrice;

  @NonNull
  public final TextView skuSend;

  /**
   * Parameter order must match the argument order in bind. Several parameters are TextViews, so
   * swapping two of them would still compile but put the wrong view behind a field.
   */
  private ItemViewedGoodsNewBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvSkuImg, @NonNull TextView orderTime, @NonNull SimpleDraweeView sdvSkuImg,
      @NonNull TextView skuCount, @NonNull TextView skuDesc, @NonNull TextView skuName,
      @NonNull TextView skuPrice, @NonNull TextView skuSend) {
    this.rootView = rootView;
    this.cvSkuImg = cvSkuImg;
    this.orderTime = orderTime;
    this.sdvSkuImg = sdvSkuImg;
    this.skuCount = skuCount;
    this.skuDesc = skuDesc;
    this.skuName = skuName;
    this.skuPrice = skuPrice;
    this.skuSend = skuSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewedGoodsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewedGoodsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params; addView attaches afterwards and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_viewed_goods_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewedGoodsNewBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup, and the value it holds when a null check breaks out
    // is the one reported. For example, if the first five children exist and sku_name does not,
    // the exception names sku_name.
    int id;
    missingId: {
      id = R.id.cv_sku_img;
      // Every lookup starts from the root and searches below it, so how deeply a child is nested
      // inside the card or other views does not matter.
      CardView cvSkuImg = ViewBindings.findChildViewById(rootView, id);
      if (cvSkuImg == null) {
        break missingId;
      }

      id = R.id.order_time;
      TextView orderTime = ViewBindings.findChildViewById(rootView, id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.sdv_sku_img;
      SimpleDraweeView sdvSkuImg = ViewBindings.findChildViewById(rootView, id);
      if (sdvSkuImg == null) {
        break missingId;
      }

      id = R.id.sku_count;
      TextView skuCount = ViewBindings.findChildViewById(rootView, id);
      if (skuCount == null) {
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

      id = R.id.sku_send;
      TextView skuSend = ViewBindings.findChildViewById(rootView, id);
      if (skuSend == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root cast throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new ItemViewedGoodsNewBinding((RelativeLayout) rootView, cvSkuImg, orderTime,
          sdvSkuImg, skuCount, skuDesc, skuName, skuPrice, skuSend);
    }
    // Only a break reaches here; the resource name of the leftover id makes the missing view
    // identifiable in the crash message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
