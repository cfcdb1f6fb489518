/*
 * Binds the layout item_order_detail_header, a LinearLayout root with two buttons, two
 * LinearLayout rows and eight text views, one of them a SelectableTextView. inflate builds the
 * tree and passes its root to bind. bind looks up each of the twelve children by id in field order
 * and, only when every lookup succeeds, hands them all with the root to the private constructor.
 * Callers reach the views through the public final fields. The binding holds no other state and
 * has no logic of its own.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.SelectableTextView;

public final class ItemOrderDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOrderDetailBarCode;

  @NonNull
  public final Button btnOrderDetailHeader;

  @NonNull
  public final LinearLayout llOrderStoreAddress;

  @NonNull
  public final LinearLayout llOrderStoreName;

  @NonNull
  public final TextView tvAddressValue;

  @NonNull
  public final TextView tvOrderAddressKey;

  @NonNull
  public final SelectableTextView tvOrderFormNumber;

  @NonNull
  public final TextView tvOrderFormNumberKey;

  @NonNull
  public final TextView tvOrderStoreKey;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderTimeKey;

  @NonNull
  public final TextView tvStoreValue;

  /**
   * Private, so instances come only from bind, after every view has been found. The fields are
   * then fixed for the life of the binding.
   */
  private ItemOrderDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOrderDetailBarCode, @NonNull Button btnOrderDetailHeader,
      @NonNull LinearLayout llOrderStoreAddress, @NonNull LinearLayout llOrderStoreName,
      @NonNull TextView tvAddressValue, @NonNull TextView tvOrderAddressKey,
      @NonNull SelectableTextView tvOrderFormNumber, @NonNull TextView tvOrderFormNumberKey,
      @NonNull TextView tvOrderStoreKey, @NonNull TextView tvOrderTime,
      @NonNull TextView tvOrderTimeKey, @NonNull TextView tvStoreValue) {
    this.rootView = rootView;
    this.btnOrderDetailBarCode = btnOrderDetailBarCode;
    this.btnOrderDetailHeader = btnOrderDetailHeader;
    this.llOrderStoreAddress = llOrderStoreAddress;
    this.llOrderStoreName = llOrderStoreName;
    this.tvAddressValue = tvAddressValue;
    this.tvOrderAddressKey = tvOrderAddressKey;
    this.tvOrderFormNumber = tvOrderFormNumber;
    this.tvOrderFormNumberKey = tvOrderFormNumberKey;
    this.tvOrderStoreKey = tvOrderStoreKey;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderTimeKey = tvOrderTimeKey;
    this.tvStoreValue = tvStoreValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the inflated LinearLayout root. This is the view a caller attaches when inflate was
    // called without attaching.
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach. The root then has no layout params from a parent
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the header root rather than the parent; the parent,
    // if given, only supplies layout params. When attachToParent is true, parent must not be null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_order_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor call. id keeps the
    // last id tried, so the throw below names the first missing view in lookup order.
    missingId: {
      id = R.id.btn_order_detail_bar_code;
      Button btnOrderDetailBarCode = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderDetailBarCode == null) {
        break missingId;
      }

      id = R.id.btn_order_detail_header;
      Button btnOrderDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderDetailHeader == null) {
        break missingId;
      }

      id = R.id.ll_order_store_address;
      LinearLayout llOrderStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (llOrderStoreAddress == null) {
        break missingId;
      }

      id = R.id.ll_order_store_name;
      LinearLayout llOrderStoreName = ViewBindings.findChildViewById(rootView, id);
      if (llOrderStoreName == null) {
        break missingId;
      }

      id = R.id.tv_address_value;
      TextView tvAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressValue == null) {
        break missingId;
      }

      id = R.id.tv_order_address_key;
      TextView tvOrderAddressKey = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAddressKey == null) {
        break missingId;
      }

      id = R.id.tv_order_form_number;
      // The result is assigned to a SelectableTextView, so a view with this id of a different
      // class fails at this assignment with a ClassCastException.
      SelectableTextView tvOrderFormNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderFormNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_form_number_key;
      TextView tvOrderFormNumberKey = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderFormNumberKey == null) {
        break missingId;
      }

      id = R.id.tv_order_store_key;
      TextView tvOrderStoreKey = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStoreKey == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_order_time_key;
      TextView tvOrderTimeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTimeKey == null) {
        break missingId;
      }

      id = R.id.tv_store_value;
      TextView tvStoreValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreValue == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views. The root must also be a
      // LinearLayout, or the cast throws.
      return new ItemOrderDetailHeaderBinding((LinearLayout) rootView, btnOrderDetailBarCode,
          btnOrderDetailHeader, llOrderStoreAddress, llOrderStoreName, tvAddressValue,
          tvOrderAddressKey, tvOrderFormNumber, tvOrderFormNumberKey, tvOrderStoreKey, tvOrderTime,
          tvOrderTimeKey, tvStoreValue);
    }
    // Example: if only tv_order_time is absent, the first nine lookups succeed, id is
    // R.id.tv_order_time at the break, and the message ends with the resource name
    // package:id/tv_order_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
