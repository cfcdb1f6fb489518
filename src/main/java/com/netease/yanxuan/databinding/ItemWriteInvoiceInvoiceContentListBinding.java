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
 * Binding for item_write_invoice_invoice_content_list. The root must be a LinearLayout with a
 * TextView below it whose id is write_invoice_content_item.
 */
public final class ItemWriteInvoiceInvoiceContentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView writeInvoiceContentItem;

  private ItemWriteInvoiceInvoiceContentListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView writeInvoiceContentItem) {
    this.rootView = rootView;
    this.writeInvoiceContentItem = writeInvoiceContentItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWriteInvoiceInvoiceContentListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.write_invoice_content_item;
      // findChildViewById skips the root itself, so a root carrying this id does not count as the
      // text view.
      TextView writeInvoiceContentItem = ViewBindings.findChildViewById(rootView, id);
      if (writeInvoiceContentItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the inflated root is not a LinearLayout.
      return new ItemWriteInvoiceInvoiceContentListBinding((LinearLayout) rootView,
          writeInvoiceContentItem);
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
   * @return ItemWriteInvoiceInvoiceContentListBinding with views accessible via ids.
   */
  @NonNull
  public static ItemWriteInvoiceInvoiceContentListBinding inflate(
      @NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflate the view into a ViewGroup.
   *
   * @param layoutInflater used to inflate the view
   * @param viewGroup to inflate the view into
   * @return ItemWriteInvoiceInvoiceContentListBinding with views accessible via ids.
   */
  @NonNull
  public static ItemWriteInvoiceInvoiceContentListBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    // Passes viewGroup only for layout params. addView throws if attachToRoot is true and
    // viewGroup is null.
    @NonNull
    View root = layoutInflater.inflate(R.layout.item_write_invoice_invoice_content_list, viewGroup, false);
    if (attachToRoot) {
      viewGroup.addView(root);
    }
    return bind(root);
  }
}
