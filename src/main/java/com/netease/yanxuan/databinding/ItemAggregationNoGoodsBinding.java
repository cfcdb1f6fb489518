/*
 * Gives typed access to the item_aggregation_no_goods layout, whose only bound view is its
 * LinearLayout root, exposed through both getRoot and lvHeadView. Inflating hands the new tree to
 * bind, which only checks for null and casts.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ItemAggregationNoGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lvHeadView;

  private ItemAggregationNoGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lvHeadView) {
    this.rootView = rootView;
    this.lvHeadView = lvHeadView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAggregationNoGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAggregationNoGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_aggregation_no_goods, parent, false);
    // A true attachToParent needs a non-null parent here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAggregationNoGoodsBinding bind(@NonNull View rootView) {
    // No child ids are looked up, so apart from this check the only failure is a
    // ClassCastException when the root is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // lvHeadView and rootView become one object.
    LinearLayout lvHeadView = (LinearLayout) rootView;
    return new ItemAggregationNoGoodsBinding((LinearLayout) rootView, lvHeadView);
  }
}
