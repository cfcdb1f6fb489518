/*
 * Binds the comment preview wrapper layout, whose root is a GoodsDetailCommentPreviewView and the
 * only bound view. commentAbt2Wrapper and getRoot both return that same object. inflate loads the
 * layout, optionally attaches it, and passes the root to bind, which casts it without searching
 * for children.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.view.commidityinfo.GoodsDetailCommentPreviewView;

public final class ItemGoodsDetailCommentAbt2WrapperBinding implements ViewBinding {
  @NonNull
  private final GoodsDetailCommentPreviewView rootView;

  @NonNull
  public final GoodsDetailCommentPreviewView commentAbt2Wrapper;

  private ItemGoodsDetailCommentAbt2WrapperBinding(
      @NonNull GoodsDetailCommentPreviewView rootView,
      @NonNull GoodsDetailCommentPreviewView commentAbt2Wrapper) {
    this.rootView = rootView;
    this.commentAbt2Wrapper = commentAbt2Wrapper;
  }

  @Override
  @NonNull
  public GoodsDetailCommentPreviewView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsDetailCommentAbt2WrapperBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsDetailCommentAbt2WrapperBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies LayoutParams. The attach below is done by hand and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_goods_detail_comment_abt2_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsDetailCommentAbt2WrapperBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView. A root of another type fails at the cast
    // below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    GoodsDetailCommentPreviewView commentAbt2Wrapper = (GoodsDetailCommentPreviewView) rootView;

    return new ItemGoodsDetailCommentAbt2WrapperBinding((GoodsDetailCommentPreviewView) rootView,
        commentAbt2Wrapper);
  }
}
