/*
 * Binds the item_refund_list_info layout: a LinearLayout root that doubles as the goods list
 * container, plus three SimpleDraweeView image slots. bind resolves the three images in a fixed
 * order and stops at the first one missing, so the exception names only that id. The root needs no
 * lookup, which is why llGoodsRefundList and getRoot return the same view object.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemRefundListInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGoodsRefundList;

  @NonNull
  public final SimpleDraweeView sdvSku1RefundList;

  @NonNull
  public final SimpleDraweeView sdvSku2RefundList;

  @NonNull
  public final SimpleDraweeView sdvSku3RefundList;

  private ItemRefundListInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGoodsRefundList, @NonNull SimpleDraweeView sdvSku1RefundList,
      @NonNull SimpleDraweeView sdvSku2RefundList, @NonNull SimpleDraweeView sdvSku3RefundList) {
    this.rootView = rootView;
    this.llGoodsRefundList = llGoodsRefundList;
    this.sdvSku1RefundList = sdvSku1RefundList;
    this.sdvSku2RefundList = sdvSku2RefundList;
    this.sdvSku3RefundList = sdvSku3RefundList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundListInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundListInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params. The caller's
    // attachToParent flag decides whether it is added, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_refund_list_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundListInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    LinearLayout llGoodsRefundList = (LinearLayout) rootView;

    // The root cast above happens before any lookup, so a non-LinearLayout root fails with
    // ClassCastException rather than the missing-view message. id then tracks the lookup in
    // progress for the message below.
    int id;
    missingId: {
      id = R.id.sdv_sku1_refund_list;
      SimpleDraweeView sdvSku1RefundList = ViewBindings.findChildViewById(rootView, id);
      if (sdvSku1RefundList == null) {
        break missingId;
      }

      id = R.id.sdv_sku2_refund_list;
      SimpleDraweeView sdvSku2RefundList = ViewBindings.findChildViewById(rootView, id);
      if (sdvSku2RefundList == null) {
        break missingId;
      }

      id = R.id.sdv_sku3_refund_list;
      SimpleDraweeView sdvSku3RefundList = ViewBindings.findChildViewById(rootView, id);
      if (sdvSku3RefundList == null) {
        break missingId;
      }

      // The root is passed twice: once as the binding root and once as llGoodsRefundList.
      return new ItemRefundListInfoBinding((LinearLayout) rootView, llGoodsRefundList,
          sdvSku1RefundList, sdvSku2RefundList, sdvSku3RefundList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
