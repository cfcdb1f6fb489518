/*
 * Binds a row layout with a RelativeLayout root that holds five required children: a drawee image,
 * an add-to-cart ImageView, and name, price and origin-price text views. The inflate methods
 * create the view tree and pass it to bind. bind resolves each child by ID in a fixed order and
 * constructs the binding only when all of them are found. Otherwise it throws, naming the first ID
 * that was not found. The root is also exposed a second time as rlQuickMerge.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

/**
 * ViewBinding implementation for R.layout.item_shippingcart_quick_merge_goods
 */
public final class ItemShippingcartQuickMergeGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivQuickMergeGoods;

  @NonNull
  public final ImageView quickMergeAddToCart;

  @NonNull
  public final TextView quickMergeGoodName;

  @NonNull
  public final TextView quickMergeGoodOriginPrice;

  @NonNull
  public final TextView quickMergeGoodPrice;

  /**
   * Same object as rootView; bind casts the root once for each field, and no ID lookup backs this
   * one.
   */
  @NonNull
  public final RelativeLayout rlQuickMerge;

  private ItemShippingcartQuickMergeGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivQuickMergeGoods, @NonNull ImageView quickMergeAddToCart,
      @NonNull TextView quickMergeGoodName, @NonNull TextView quickMergeGoodOriginPrice,
      @NonNull TextView quickMergeGoodPrice, @NonNull RelativeLayout rlQuickMerge) {
    this.rootView = rootView;
    this.ivQuickMergeGoods = ivQuickMergeGoods;
    this.quickMergeAddToCart = quickMergeAddToCart;
    this.quickMergeGoodName = quickMergeGoodName;
    this.quickMergeGoodOriginPrice = quickMergeGoodOriginPrice;
    this.quickMergeGoodPrice = quickMergeGoodPrice;
    this.rlQuickMerge = rlQuickMerge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShippingcartQuickMergeGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached, with no parent to resolve its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShippingcartQuickMergeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; false stops the inflater from attaching, and the
    // explicit addView below does that instead.
    View root = inflater.inflate(R.layout.item_shippingcart_quick_merge_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShippingcartQuickMergeGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup break out with id still holding the ID that was
    // missing, so the code after the block can name it in the error.
    missingId: {
      // Lookups run in this fixed order, so if several children are missing, only the first one in
      // this sequence is reported.
      id = R.id.iv_quick_merge_goods;
      // findChildViewById searches the views below rootView for the ID and returns null when none
      // matches; the typed assignment casts whatever it finds.
      SimpleDraweeView ivQuickMergeGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivQuickMergeGoods == null) {
        break missingId;
      }

      id = R.id.quick_merge_add_to_cart;
      ImageView quickMergeAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (quickMergeAddToCart == null) {
        break missingId;
      }

      id = R.id.quick_merge_good_name;
      TextView quickMergeGoodName = ViewBindings.findChildViewById(rootView, id);
      if (quickMergeGoodName == null) {
        break missingId;
      }

      id = R.id.quick_merge_good_origin_price;
      TextView quickMergeGoodOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (quickMergeGoodOriginPrice == null) {
        break missingId;
      }

      id = R.id.quick_merge_good_price;
      TextView quickMergeGoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (quickMergeGoodPrice == null) {
        break missingId;
      }

      // Not looked up by ID: the root itself is cast, and this throws ClassCastException if the
      // root is not a RelativeLayout.
      RelativeLayout rlQuickMerge = (RelativeLayout) rootView;

      return new ItemShippingcartQuickMergeGoodsBinding((RelativeLayout) rootView, ivQuickMergeGoods,
          quickMergeAddToCart, quickMergeGoodName, quickMergeGoodOriginPrice, quickMergeGoodPrice,
          rlQuickMerge);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException that carries the resource name, not as
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
