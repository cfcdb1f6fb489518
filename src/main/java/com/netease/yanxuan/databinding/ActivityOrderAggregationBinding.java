/*
 * Holds typed references to the views of the activity_order_aggregation layout: a LinearLayout
 * root and the ViewPager2 with id order_aggregation_pager. Callers can inflate the layout here or
 * pass an already inflated root to bind. Both paths end in bind, which looks the pager up once and
 * keeps it in a final field.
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
import androidx.viewpager2.widget.ViewPager2;

import com.netease.yanxuan.R;

public final class ActivityOrderAggregationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 orderAggregationPager;

  private ActivityOrderAggregationBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 orderAggregationPager) {
    this.rootView = rootView;
    this.orderAggregationPager = orderAggregationPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderAggregationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderAggregationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout parameters. Attaching is
    // done by hand below, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_aggregation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderAggregationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path, where id still holds
    // the view that was not found.
    missingId: {
      id = R.id.order_aggregation_pager;
      ViewPager2 orderAggregationPager = ViewBindings.findChildViewById(rootView, id);
      if (orderAggregationPager == null) {
        break missingId;
      }

      return new ActivityOrderAggregationBinding((LinearLayout) rootView, orderAggregationPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
