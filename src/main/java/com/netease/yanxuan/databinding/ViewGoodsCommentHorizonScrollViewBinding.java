/*
 * Exposes the comment strip layout, which consists of a single RecyclerView root, as a typed
 * binding. inflate loads R.layout.view_goods_comment_horizon_scroll_view, and bind casts the root
 * and stores it both as rootView and as commentsContainer.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ViewGoodsCommentHorizonScrollViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Refers to the root view itself, so setting an adapter or layout manager here configures the
   * whole inflated layout.
   */
  @NonNull
  public final RecyclerView commentsContainer;

  private ViewGoodsCommentHorizonScrollViewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView commentsContainer) {
    this.rootView = rootView;
    this.commentsContainer = commentsContainer;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodsCommentHorizonScrollViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodsCommentHorizonScrollViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_goods_comment_horizon_scroll_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodsCommentHorizonScrollViewBinding bind(@NonNull View rootView) {
    // An explicit null check, because bind makes no findChildViewById call that would fail first.
    // The exception message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A cast with no lookup, so a root that is not a RecyclerView throws ClassCastException.
    RecyclerView commentsContainer = (RecyclerView) rootView;

    return new ViewGoodsCommentHorizonScrollViewBinding((RecyclerView) rootView, commentsContainer);
  }
}
