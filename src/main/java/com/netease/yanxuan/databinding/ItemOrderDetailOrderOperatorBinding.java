/*
 * Binds the views of the item_order_detail_order_operator layout: five buttons and three texts.
 * Unlike the other bindings here, it has no root of its own. inflate requires a parent, attaches
 * the layout content to that parent, and then binds against the parent itself, so getRoot returns
 * the container that was passed in. bind checks all eight ids in order and throws as soon as one
 * is missing, so a returned instance holds all eight views.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemOrderDetailOrderOperatorBinding implements ViewBinding {
  /**
   * Stored as a plain View with no cast, because the root is whatever view was handed to bind.
   * inflate passes the caller's parent here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnOdaCancelOrder;

  @NonNull
  public final Button btnOdaDeleteOrder;

  @NonNull
  public final Button btnOdaGetGift;

  @NonNull
  public final Button btnOdaPayOrder;

  @NonNull
  public final Button btnOrderUrgeOrder;

  @NonNull
  public final TextView tvOdaIsPaying;

  @NonNull
  public final TextView tvOdaPriceTitle;

  @NonNull
  public final TextView tvOdaPriceValue;

  private ItemOrderDetailOrderOperatorBinding(@NonNull View rootView,
      @NonNull Button btnOdaCancelOrder, @NonNull Button btnOdaDeleteOrder,
      @NonNull Button btnOdaGetGift, @NonNull Button btnOdaPayOrder,
      @NonNull Button btnOrderUrgeOrder, @NonNull TextView tvOdaIsPaying,
      @NonNull TextView tvOdaPriceTitle, @NonNull TextView tvOdaPriceValue) {
    this.rootView = rootView;
    this.btnOdaCancelOrder = btnOdaCancelOrder;
    this.btnOdaDeleteOrder = btnOdaDeleteOrder;
    this.btnOdaGetGift = btnOdaGetGift;
    this.btnOdaPayOrder = btnOdaPayOrder;
    this.btnOrderUrgeOrder = btnOrderUrgeOrder;
    this.tvOdaIsPaying = tvOdaIsPaying;
    this.tvOdaPriceTitle = tvOdaPriceTitle;
    this.tvOdaPriceValue = tvOdaPriceValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent; a parent is always required.
   */
  @NonNull
  public static ItemOrderDetailOrderOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check enforces the non-null contract even for callers that ignore the
    // annotation. It fails with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the two-argument inflate attaches the content to parent, so the
    // views exist under parent before the lookups run.
    inflater.inflate(R.layout.item_order_detail_order_operator, parent);
    // Binding parent rather than an inflated view means getRoot later returns parent, not a view
    // created by this layout.
    return bind(parent);
  }

  /**
   * Can also be called directly on a view that already contains all eight ids, such as a parent
   * this layout was inflated into earlier.
   */
  @NonNull
  public static ItemOrderDetailOrderOperatorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run cancel, delete, gift, pay, urge, paying, price title, price value. For example,
    // if the first four resolve and btn_order_urge_order does not, id stays at that value and the
    // exception names it.
    missingId: {
      id = R.id.btn_oda_cancel_order;
      Button btnOdaCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOdaCancelOrder == null) {
        break missingId;
      }

      id = R.id.btn_oda_delete_order;
      Button btnOdaDeleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOdaDeleteOrder == null) {
        break missingId;
      }

      id = R.id.btn_oda_get_gift;
      Button btnOdaGetGift = ViewBindings.findChildViewById(rootView, id);
      if (btnOdaGetGift == null) {
        break missingId;
      }

      id = R.id.btn_oda_pay_order;
      Button btnOdaPayOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOdaPayOrder == null) {
        break missingId;
      }

      id = R.id.btn_order_urge_order;
      Button btnOrderUrgeOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderUrgeOrder == null) {
        break missingId;
      }

      id = R.id.tv_oda_is_paying;
      TextView tvOdaIsPaying = ViewBindings.findChildViewById(rootView, id);
      if (tvOdaIsPaying == null) {
        break missingId;
      }

      id = R.id.tv_oda_price_title;
      TextView tvOdaPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOdaPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_oda_price_value;
      TextView tvOdaPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOdaPriceValue == null) {
        break missingId;
      }

      // rootView is kept as a plain View, so no cast can fail at this point.
      return new ItemOrderDetailOrderOperatorBinding(rootView, btnOdaCancelOrder, btnOdaDeleteOrder,
          btnOdaGetGift, btnOdaPayOrder, btnOrderUrgeOrder, tvOdaIsPaying, tvOdaPriceTitle,
          tvOdaPriceValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
