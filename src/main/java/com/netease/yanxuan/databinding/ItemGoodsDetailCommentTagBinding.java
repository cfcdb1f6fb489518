/*
 * Inflates or wraps the item_goods_detail_comment_tag layout and holds typed references to its
 * LinearLayout root, a TextView and a TagSpringView. Both inflate overloads end in bind, which
 * looks up each required child by id. It then either builds the holder or throws an exception
 * naming the first id it could not find, so callers get either a complete binding or an exception.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.comment.view.TagSpringView;

public final class ItemGoodsDetailCommentTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentNegativeTagGuide;

  @NonNull
  public final TagSpringView commentTagLayout;

  private ItemGoodsDetailCommentTagBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentNegativeTagGuide, @NonNull TagSpringView commentTagLayout) {
    this.rootView = rootView;
    this.commentNegativeTagGuide = commentNegativeTagGuide;
    this.commentTagLayout = commentTagLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsDetailCommentTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsDetailCommentTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while the
    // returned view stays the inflated root rather than the parent. Attaching happens next by
    // hand, and a null parent with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_goods_detail_comment_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsDetailCommentTagBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to that lookup, so
    // the message below names the first missing view; the guide text is tried before the tag
    // layout.
    missingId: {
      id = R.id.comment_negative_tag_guide;
      TextView commentNegativeTagGuide = ViewBindings.findChildViewById(rootView, id);
      if (commentNegativeTagGuide == null) {
        break missingId;
      }

      id = R.id.comment_tag_layout;
      TagSpringView commentTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentTagLayout == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new ItemGoodsDetailCommentTagBinding((LinearLayout) rootView, commentNegativeTagGuide,
          commentTagLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
