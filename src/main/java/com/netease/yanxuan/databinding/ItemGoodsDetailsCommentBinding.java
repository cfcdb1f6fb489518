/*
 * Binds one row built from item_goods_details_comment: a ConstraintLayout root plus twelve
 * required children (a SimpleDraweeView, five TextViews, three ImageViews, a
 * CommentMediaRecyclerLayout, a ServiceReplyTextView and a CommentRatingView). Callers either
 * inflate the layout, optionally attaching it to a parent, or bind an existing view; both paths
 * end in bind, which resolves every child in a fixed order and passes them to the private
 * constructor. The result is all-or-nothing: one absent id aborts with a NullPointerException
 * naming it. Fields are final, so a binding stays tied to the views found at bind time and must be
 * rebuilt for a different root.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.comment.view.CommentMediaRecyclerLayout;
import com.netease.yanxuan.module.comment.view.ServiceReplyTextView;
import com.netease.yanxuan.module.orderform.view.CommentRatingView;

public final class ItemGoodsDetailsCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView commentAvatar;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final CommentMediaRecyclerLayout commentMediaRl;

  @NonNull
  public final TextView commentName;

  @NonNull
  public final TextView commentSpecification;

  @NonNull
  public final TextView commentTime;

  @NonNull
  public final ServiceReplyTextView commentYsf;

  @NonNull
  public final ImageView imgItemCommentTag;

  @NonNull
  public final ImageView imgItemMyCommentTag;

  @NonNull
  public final CommentRatingView itemCommentStar;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final ImageView likeIcon;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * parameters follow the same order as the lookups in bind.
   */
  private ItemGoodsDetailsCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView commentAvatar, @NonNull TextView commentContent,
      @NonNull CommentMediaRecyclerLayout commentMediaRl, @NonNull TextView commentName,
      @NonNull TextView commentSpecification, @NonNull TextView commentTime,
      @NonNull ServiceReplyTextView commentYsf, @NonNull ImageView imgItemCommentTag,
      @NonNull ImageView imgItemMyCommentTag, @NonNull CommentRatingView itemCommentStar,
      @NonNull TextView likeCount, @NonNull ImageView likeIcon) {
    this.rootView = rootView;
    this.commentAvatar = commentAvatar;
    this.commentContent = commentContent;
    this.commentMediaRl = commentMediaRl;
    this.commentName = commentName;
    this.commentSpecification = commentSpecification;
    this.commentTime = commentTime;
    this.commentYsf = commentYsf;
    this.imgItemCommentTag = imgItemCommentTag;
    this.imgItemMyCommentTag = imgItemMyCommentTag;
    this.itemCommentStar = itemCommentStar;
    this.likeCount = likeCount;
    this.likeIcon = likeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsDetailsCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsDetailsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated ConstraintLayout itself, whereas
    // true would return the parent and bind would search and cast the wrong view. The parent still
    // provides layout params.
    View root = inflater.inflate(R.layout.item_goods_details_comment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsDetailsCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each null result jumps past the return to the error code with id holding the id just tried,
    // so at most one missing view is reported per call: the first in this sequence. For example,
    // if the avatar and content resolve but comment_media_rl is absent, id equals
    // R.id.comment_media_rl when the break fires, and the message ends with that resource's name.
    missingId: {
      id = R.id.comment_avatar;
      SimpleDraweeView commentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (commentAvatar == null) {
        break missingId;
      }

      id = R.id.comment_content;
      TextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_media_rl;
      CommentMediaRecyclerLayout commentMediaRl = ViewBindings.findChildViewById(rootView, id);
      if (commentMediaRl == null) {
        break missingId;
      }

      id = R.id.comment_name;
      TextView commentName = ViewBindings.findChildViewById(rootView, id);
      if (commentName == null) {
        break missingId;
      }

      id = R.id.comment_specification;
      TextView commentSpecification = ViewBindings.findChildViewById(rootView, id);
      if (commentSpecification == null) {
        break missingId;
      }

      id = R.id.comment_time;
      TextView commentTime = ViewBindings.findChildViewById(rootView, id);
      if (commentTime == null) {
        break missingId;
      }

      id = R.id.comment_ysf;
      ServiceReplyTextView commentYsf = ViewBindings.findChildViewById(rootView, id);
      if (commentYsf == null) {
        break missingId;
      }

      id = R.id.img_item_comment_tag;
      ImageView imgItemCommentTag = ViewBindings.findChildViewById(rootView, id);
      if (imgItemCommentTag == null) {
        break missingId;
      }

      id = R.id.img_item_my_comment_tag;
      ImageView imgItemMyCommentTag = ViewBindings.findChildViewById(rootView, id);
      if (imgItemMyCommentTag == null) {
        break missingId;
      }

      id = R.id.item_comment_star;
      CommentRatingView itemCommentStar = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentStar == null) {
        break missingId;
      }

      id = R.id.like_count;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.like_icon;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemGoodsDetailsCommentBinding((ConstraintLayout) rootView, commentAvatar,
          commentContent, commentMediaRl, commentName, commentSpecification, commentTime,
          commentYsf, imgItemCommentTag, imgItemMyCommentTag, itemCommentStar, likeCount, likeIcon);
    }
    // getResourceName gives the package:type/entry form of the id. The local variable can share
    // the label's name because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
