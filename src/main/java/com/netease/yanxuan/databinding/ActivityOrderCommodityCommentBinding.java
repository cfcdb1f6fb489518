/*
 * Wraps the activity_order_commodity_comment layout, whose root is itself the only bound view, an
 * HTRefreshRecyclerView. bind needs no id lookups: it checks the root for null and casts it, so
 * the private root field and hrvReviewCommodity hold the same object.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;

public final class ActivityOrderCommodityCommentBinding implements ViewBinding {
  @NonNull
  private final HTRefreshRecyclerView rootView;

  /**
   * Same reference as rootView; the layout has no separate child view for it.
   */
  @NonNull
  public final HTRefreshRecyclerView hrvReviewCommodity;

  private ActivityOrderCommodityCommentBinding(@NonNull HTRefreshRecyclerView rootView,
      @NonNull HTRefreshRecyclerView hrvReviewCommodity) {
    this.rootView = rootView;
    this.hrvReviewCommodity = hrvReviewCommodity;
  }

  @Override
  @NonNull
  public HTRefreshRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderCommodityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderCommodityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_commodity_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderCommodityCommentBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, so the null check is explicit, and its message
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is any other view type.
    HTRefreshRecyclerView hrvReviewCommodity = (HTRefreshRecyclerView) rootView;

    return new ActivityOrderCommodityCommentBinding((HTRefreshRecyclerView) rootView,
        hrvReviewCommodity);
  }
}
