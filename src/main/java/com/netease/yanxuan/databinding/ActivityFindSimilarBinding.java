/*
 * Binds the activity_find_similar layout, whose single bound view is the layout root itself, so
 * bind only casts the given root and does no child lookup.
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

public final class ActivityFindSimilarBinding implements ViewBinding {
  @NonNull
  private final HTRefreshRecyclerView rootView;

  @NonNull
  public final HTRefreshRecyclerView rvGoodsSimilar;

  private ActivityFindSimilarBinding(@NonNull HTRefreshRecyclerView rootView,
      @NonNull HTRefreshRecyclerView rvGoodsSimilar) {
    this.rootView = rootView;
    this.rvGoodsSimilar = rvGoodsSimilar;
  }

  @Override
  @NonNull
  public HTRefreshRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindSimilarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindSimilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_find_similar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindSimilarBinding bind(@NonNull View rootView) {
    // No child lookup can fail here, so a null root is caught explicitly instead of surfacing
    // later as a cast or lookup error.
    if ((rootView == null)) {
      throw new NullPointerException("rootView");
    }

    // rvGoodsSimilar and rootView are the same object. The cast throws ClassCastException if the
    // layout's root is any other view type.
    HTRefreshRecyclerView rvGoodsSimilar = (HTRefreshRecyclerView) rootView;

    return new ActivityFindSimilarBinding((HTRefreshRecyclerView) rootView, rvGoodsSimilar);
  }
}
