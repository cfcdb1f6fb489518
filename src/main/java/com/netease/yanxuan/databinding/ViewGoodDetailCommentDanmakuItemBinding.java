/*
 * Binds the comment danmaku item layout, whose root is a CommentDanmakuItemView, to an avatar
 * image view and a comment text view. inflate builds the tree from
 * R.layout.view_good_detail_comment_danmaku_item, and bind finds both children or throws a
 * NullPointerException naming the missing id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.view.banner.CommentDanmakuItemView;

public final class ViewGoodDetailCommentDanmakuItemBinding implements ViewBinding {
  @NonNull
  private final CommentDanmakuItemView rootView;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final TextView comment;

  private ViewGoodDetailCommentDanmakuItemBinding(@NonNull CommentDanmakuItemView rootView,
      @NonNull SimpleDraweeView avatar, @NonNull TextView comment) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.comment = comment;
  }

  @Override
  @NonNull
  public CommentDanmakuItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodDetailCommentDanmakuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodDetailCommentDanmakuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so bind receives the item root rather than the parent.
    View root = inflater.inflate(R.layout.view_good_detail_comment_danmaku_item, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodDetailCommentDanmakuItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If avatar is missing, the break leaves id as R.id.avatar and the message names that id;
    // comment is looked up only after avatar is found.
    missingId: {
      id = R.id.avatar;
      SimpleDraweeView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      // A root that is not a CommentDanmakuItemView makes this cast throw ClassCastException.
      return new ViewGoodDetailCommentDanmakuItemBinding((CommentDanmakuItemView) rootView, avatar,
          comment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
