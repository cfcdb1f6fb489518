/*
 * Binds the item_merge_good_list_sales_desc layout, a LinearLayout root with one required
 * TextView, to a typed object: inflate builds the view tree and passes it to bind, which checks
 * the single child and wraps both.
 */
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

public final class ItemMergeGoodListSalesDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView salesDescTitle;

  private ItemMergeGoodListSalesDescBinding(@NonNull LinearLayout rootView,
      @NonNull TextView salesDescTitle) {
    this.rootView = rootView;
    this.salesDescTitle = salesDescTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMergeGoodListSalesDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMergeGoodListSalesDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, the root takes its layout params from it but stays detached unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_merge_good_list_sales_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMergeGoodListSalesDescBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // With a single lookup, the block can only be left early when sales_desc_title is absent, so
    // the error always names that id.
    missingId: {
      id = R.id.sales_desc_title;
      TextView salesDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (salesDescTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemMergeGoodListSalesDescBinding((LinearLayout) rootView, salesDescTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
