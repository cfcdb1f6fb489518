/*
 * Binds the aggregation layout: a LinearLayout root holding a bottom bar, which is wrapped in a
 * nested ViewMergeGoodsBottomLayoutBinding, and an HTRefreshRecyclerView. bind finds and binds the
 * bottom bar first, then the list, and throws NullPointerException with the resource name of the
 * first missing id.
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

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;

/**
 * Instances exist only through bind, so both fields are non-null once one is returned.
 */
public final class ActivityAggregationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewMergeGoodsBottomLayoutBinding mergeGoodsBottombar;

  @NonNull
  public final HTRefreshRecyclerView recyclerView;

  private ActivityAggregationBinding(@NonNull LinearLayout rootView,
      @NonNull ViewMergeGoodsBottomLayoutBinding mergeGoodsBottombar,
      @NonNull HTRefreshRecyclerView recyclerView) {
    this.rootView = rootView;
    this.mergeGoodsBottombar = mergeGoodsBottombar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAggregationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into LayoutParams and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAggregationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; false keeps the result the layout root that bind
    // expects, and attaching is done below.
    View root = inflater.inflate(R.layout.activity_aggregation, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAggregationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so on a break it names the view that was not found.
    missingId: {
      id = R.id.merge_goods_bottombar;
      View mergeGoodsBottombar = ViewBindings.findChildViewById(rootView, id);
      if (mergeGoodsBottombar == null) {
        break missingId;
      }
      // The bottom bar is bound before the list is looked up, so any exception from the nested
      // bind surfaces before recyclerView's id is checked.
      ViewMergeGoodsBottomLayoutBinding binddMergeGoodsBottombar = ViewMergeGoodsBottomLayoutBinding.bind(mergeGoodsBottombar);

      id = R.id.recyclerView;
      // Assigned directly as HTRefreshRecyclerView; a view of another class under this id throws
      // ClassCastException here rather than the missing-view exception.
      HTRefreshRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityAggregationBinding((LinearLayout) rootView, binddMergeGoodsBottombar,
          recyclerView);
    }
    // Turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
