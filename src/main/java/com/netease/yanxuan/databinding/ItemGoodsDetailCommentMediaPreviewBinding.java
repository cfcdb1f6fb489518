/*
 * Binds the comment media preview layout, whose root is a GoodsDetailCommentMediaPreviewView
 * exposed both as itemMedia and through getRoot. inflate loads the layout and optionally attaches
 * it. bind only checks for null and casts, since there are no child views to look up.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.view.commidityinfo.GoodsDetailCommentMediaPreviewView;

public final class ItemGoodsDetailCommentMediaPreviewBinding implements ViewBinding {
  @NonNull
  private final GoodsDetailCommentMediaPreviewView rootView;

  @NonNull
  public final GoodsDetailCommentMediaPreviewView itemMedia;

  private ItemGoodsDetailCommentMediaPreviewBinding(
      @NonNull GoodsDetailCommentMediaPreviewView rootView,
      @NonNull GoodsDetailCommentMediaPreviewView itemMedia) {
    this.rootView = rootView;
    this.itemMedia = itemMedia;
  }

  @Override
  @NonNull
  public GoodsDetailCommentMediaPreviewView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsDetailCommentMediaPreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is built without a container's LayoutParams and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsDetailCommentMediaPreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_detail_comment_media_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsDetailCommentMediaPreviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This single cast decides the outcome: it throws ClassCastException when the layout root is
    // not this view type. Otherwise the holder is built with both fields pointing at the same
    // object.
    GoodsDetailCommentMediaPreviewView itemMedia = (GoodsDetailCommentMediaPreviewView) rootView;

    return new ItemGoodsDetailCommentMediaPreviewBinding((GoodsDetailCommentMediaPreviewView) rootView,
        itemMedia);
  }
}
