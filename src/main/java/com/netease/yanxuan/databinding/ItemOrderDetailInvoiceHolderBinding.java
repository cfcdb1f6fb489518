/*
 * Binds the layout item_order_detail_invoice_holder, whose LinearLayout root contains two image
 * views, two text views and a plain View with id view_invoice_space. bind takes the root itself as
 * invoiceItemRl without a lookup, then finds the other five children by id. It builds the binding
 * only if all of them are present; otherwise it throws, naming the first missing id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemOrderDetailInvoiceHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout invoiceItemRl;

  @NonNull
  public final ImageView ivOderDetailInvoiceHelp;

  @NonNull
  public final ImageView ivOrderDetailArrow;

  @NonNull
  public final TextView tvInvoiceDetail;

  @NonNull
  public final TextView tvInvoiceTypeTitle;

  /**
   * Typed as a plain View, so a view of any class with id view_invoice_space satisfies the lookup.
   */
  @NonNull
  public final View viewInvoiceSpace;

  private ItemOrderDetailInvoiceHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout invoiceItemRl, @NonNull ImageView ivOderDetailInvoiceHelp,
      @NonNull ImageView ivOrderDetailArrow, @NonNull TextView tvInvoiceDetail,
      @NonNull TextView tvInvoiceTypeTitle, @NonNull View viewInvoiceSpace) {
    this.rootView = rootView;
    this.invoiceItemRl = invoiceItemRl;
    this.ivOderDetailInvoiceHelp = ivOderDetailInvoiceHelp;
    this.ivOrderDetailArrow = ivOrderDetailArrow;
    this.tvInvoiceDetail = tvInvoiceDetail;
    this.tvInvoiceTypeTitle = tvInvoiceTypeTitle;
    this.viewInvoiceSpace = viewInvoiceSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailInvoiceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailInvoiceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the invoice root that bind expects. Attaching
    // happens through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_order_detail_invoice_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailInvoiceHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // invoiceItemRl is the root object itself, not a child, so it and getRoot() are the same
      // LinearLayout. This cast runs before any lookup and fails with a ClassCastException for a
      // root of another type.
      LinearLayout invoiceItemRl = (LinearLayout) rootView;

      // Lookups run in this order. If ivOderDetailInvoiceHelp and tvInvoiceDetail were both
      // missing, id would be R.id.iv_oder_detail_invoice_help at the break, and only that name
      // would be reported.
      id = R.id.iv_oder_detail_invoice_help;
      ImageView ivOderDetailInvoiceHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivOderDetailInvoiceHelp == null) {
        break missingId;
      }

      id = R.id.iv_order_detail_arrow;
      ImageView ivOrderDetailArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderDetailArrow == null) {
        break missingId;
      }

      id = R.id.tv_invoice_detail;
      TextView tvInvoiceDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceDetail == null) {
        break missingId;
      }

      id = R.id.tv_invoice_type_title;
      TextView tvInvoiceTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTypeTitle == null) {
        break missingId;
      }

      id = R.id.view_invoice_space;
      View viewInvoiceSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewInvoiceSpace == null) {
        break missingId;
      }

      // Passes the same root object twice, once as rootView and once as invoiceItemRl.
      return new ItemOrderDetailInvoiceHolderBinding((LinearLayout) rootView, invoiceItemRl,
          ivOderDetailInvoiceHelp, ivOrderDetailArrow, tvInvoiceDetail, tvInvoiceTypeTitle,
          viewInvoiceSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
