/*
 * Binds a cart row used with coupons: a RelativeLayout root with a checkbox, a drawee image and a
 * price-and-amount text view. The inflate methods create the tree from the layout and pass it to
 * bind. bind finds the three children by ID, in that order, and either returns the binding or
 * throws naming the first ID not found.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

/**
 * ViewBinding implementation for R.layout.item_shopping_cart_coupon_cart
 */
public final class ItemShoppingCartCouponCartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the view reference is held here; its checked state is not read or set by this class.
   */
  @NonNull
  public final CheckBox cbGoodsChecked;

  @NonNull
  public final SimpleDraweeView sdvImg;

  @NonNull
  public final TextView tvGoodsPriceAndAmount;

  private ItemShoppingCartCouponCartBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbGoodsChecked, @NonNull SimpleDraweeView sdvImg,
      @NonNull TextView tvGoodsPriceAndAmount) {
    this.rootView = rootView;
    this.cbGoodsChecked = cbGoodsChecked;
    this.sdvImg = sdvImg;
    this.tvGoodsPriceAndAmount = tvGoodsPriceAndAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingCartCouponCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached, with no parent to resolve its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingCartCouponCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching happens in the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_shopping_cart_coupon_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingCartCouponCartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id naming the missing view, skipping the
    // return.
    missingId: {
      id = R.id.cb_goods_checked;
      // Searches below rootView; if nothing has this ID, or rootView has no children, the result
      // is null.
      CheckBox cbGoodsChecked = ViewBindings.findChildViewById(rootView, id);
      if (cbGoodsChecked == null) {
        break missingId;
      }

      id = R.id.sdv_img;
      SimpleDraweeView sdvImg = ViewBindings.findChildViewById(rootView, id);
      if (sdvImg == null) {
        break missingId;
      }

      id = R.id.tv_goods_price_and_amount;
      TextView tvGoodsPriceAndAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPriceAndAmount == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, and another root class throws ClassCastException.
      return new ItemShoppingCartCouponCartBinding((RelativeLayout) rootView, cbGoodsChecked,
          sdvImg, tvGoodsPriceAndAmount);
    }
    // getResourceName gives the package:type/entry name of the ID that broke out, e.g. the sdv_img
    // entry when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
