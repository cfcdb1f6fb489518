package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

/**
 * Binding for item_write_invoice_invoice_title_list. It has a title TextView and a divider that is
 * wrapped in its own ViewHorizontalLineBinding.
 */
public final class ItemWriteInvoiceInvoiceTitleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView writeInvoiceTitleItem;

  @NonNull
  public final ViewHorizontalLineBinding writeInvoiceTitleItemDivide;

  private ItemWriteInvoiceInvoiceTitleListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView writeInvoiceTitleItem,
      @NonNull ViewHorizontalLineBinding writeInvoiceTitleItemDivide) {
    this.rootView = rootView;
    this.writeInvoiceTitleItem = writeInvoiceTitleItem;
    this.writeInvoiceTitleItemDivide = writeInvoiceTitleItemDivide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWriteInvoiceInvoiceTitleListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in field order, so when both views are absent the title item's id is the one
      // reported.
      id = R.id.write_invoice_title_item;
      TextView writeInvoiceTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (writeInvoiceTitleItem == null) {
        break missingId;
      }

      id = R.id.write_invoice_title_item_divide;
      View writeInvoiceTitleItemDivide = ViewBindings.findChildViewById(rootView, id);
      if (writeInvoiceTitleItemDivide == null) {
        break missingId;
      }
      // The nested bind runs its own checks. A failure inside the divider throws from this call
      // and never reaches missingId.
      ViewHorizontalLineBinding binding_writeInvoiceTitleItemDivide = ViewHorizontalLineBinding.bind(writeInvoiceTitleItemDivide);

      // The cast throws ClassCastException when the inflated root is not a LinearLayout.
      return new ItemWriteInvoiceInvoiceTitleListBinding((LinearLayout) rootView,
          writeInvoiceTitleItem, binding_writeInvoiceTitleItemDivide);
    }
    // Turns the failing id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate the view and get an object which can be used to access the children
   * with an id.
   *
   * @param layoutInflater used to inflate the view
   * @return ItemWriteInvoiceInvoiceTitleListBinding with views accessible via ids.
   */
  @NonNull
  public static ItemWriteInvoiceInvoiceTitleListBinding inflate(
      @NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflate the view into a ViewGroup.
   *
   * @param layoutInflater used to inflate the view
   * @param viewGroup to inflate the view into
   * @return ItemWriteInvoiceInvoiceTitleListBinding with views accessible via ids.
   */
  @NonNull
  public static ItemWriteInvoiceInvoiceTitleListBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    // Passes viewGroup only for layout params. addView throws if attachToRoot is true and
    // viewGroup is null.
    @NonNull
    View root = layoutInflater.inflate(R.layout.item_write_invoice_invoice_title_list, viewGroup, false);
    if (attachToRoot) {
      viewGroup.addView(root);
    }
    return bind(root);
  }
}
