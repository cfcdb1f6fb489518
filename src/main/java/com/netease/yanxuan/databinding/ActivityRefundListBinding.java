/*
 * Wraps the refund list layout, whose root view is itself a pull-to-refresh recycler view, in a
 * typed holder. Both inflate overloads end in bind, which also accepts a view inflated elsewhere.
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

public final class ActivityRefundListBinding implements ViewBinding {
  @NonNull
  private final HTRefreshRecyclerView rootView;

  @NonNull
  public final HTRefreshRecyclerView rvRefundList;

  private ActivityRefundListBinding(@NonNull HTRefreshRecyclerView rootView,
      @NonNull HTRefreshRecyclerView rvRefundList) {
    this.rootView = rootView;
    this.rvRefundList = rvRefundList;
  }

  @Override
  @NonNull
  public HTRefreshRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root instead of the parent, which bind
    // needs. A given parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_refund_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the list itself, so rootView and rvRefundList point at one object. A root of any
    // other type throws ClassCastException.
    HTRefreshRecyclerView rvRefundList = (HTRefreshRecyclerView) rootView;

    return new ActivityRefundListBinding((HTRefreshRecyclerView) rootView, rvRefundList);
  }
}
