/*
 * Wraps the item_goods_comment_horizon_holder layout, whose root is a CommentHorizontalScrollView
 * exposed both through getRoot and as hScrollView. bind only casts the root, with no child
 * lookups.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.comment.view.CommentHorizontalScrollView;

public final class ItemGoodsCommentHorizonHolderBinding implements ViewBinding {

  @NonNull
  private final CommentHorizontalScrollView rootView;

  /**
   * Same instance as rootView, so either reference reaches the one scroll view.
   */
  @NonNull
  public final CommentHorizontalScrollView hScrollView;

  private ItemGoodsCommentHorizonHolderBinding(@NonNull CommentHorizontalScrollView rootView,
      @NonNull CommentHorizontalScrollView hScrollView) {
    this.rootView = rootView;
    this.hScrollView = hScrollView;
  }

  @NonNull
  @Override
  public CommentHorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsCommentHorizonHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsCommentHorizonHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the returned root is unattached and the caller must add it.
    // parent, when given, only shapes its layout params.
    View root = inflater.inflate(R.layout.item_goods_comment_horizon_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsCommentHorizonHolderBinding bind(@NonNull View rootView) {
    // Guards the root because no ID lookup follows. A view of another type passes this check and
    // fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CommentHorizontalScrollView hScrollView = (CommentHorizontalScrollView) rootView;

    return new ItemGoodsCommentHorizonHolderBinding((CommentHorizontalScrollView) rootView,
        hScrollView);
  }
}
