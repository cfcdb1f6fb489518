/*
 * Binds a layout whose FrameLayout root holds a single RecyclerView for prices. bind fails with
 * the id's resource name if the list is absent; otherwise it keeps both the root and the list for
 * callers.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class AggregationPriceSelectorViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The one child that callers bind data to, found by rv_price under the root.
   */
  @NonNull
  public final RecyclerView rvPrice;

  private AggregationPriceSelectorViewBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvPrice) {
    this.rootView = rootView;
    this.rvPrice = rvPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AggregationPriceSelectorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AggregationPriceSelectorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, then added to parent by hand only when requested, so parent
    // may be null unless attachToParent is true.
    View root = inflater.inflate(R.layout.aggregation_price_selector_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AggregationPriceSelectorViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.rv_price;
      RecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvPrice == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout's root is some
      // other view type, even after the child lookup has passed.
      return new AggregationPriceSelectorViewBinding((FrameLayout) rootView, rvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
