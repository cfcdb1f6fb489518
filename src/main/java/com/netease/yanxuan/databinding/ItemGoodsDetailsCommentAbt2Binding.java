/*
 * Holds the eleven child views of a comment row under a ConstraintLayout root: text and image
 * views, a RecyclerView and a CommentRatingView. inflate loads the layout and optionally attaches
 * it to a parent. bind then finds every child by id in a fixed order and builds the holder only
 * once all eleven are found. Each field is final and assigned once, so the holder always mirrors
 * the tree it was bound to. The first missing id ends binding with a NullPointerException that
 * names that resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.orderform.view.CommentRatingView;

public final class ItemGoodsDetailsCommentAbt2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView commentAvatar;

  @NonNull
  public final TextView commentContent;

  /**
   * The RecyclerView is only located here. The holder gives it no adapter or layout manager, so
   * whoever fills in the row must supply them before any items show.
   */
  @NonNull
  public final RecyclerView commentMediaRv;

  @NonNull
  public final ImageView commentMemberLevel;

  @NonNull
  public final TextView commentName;

  @NonNull
  public final TextView commentSpecification;

  @NonNull
  public final TextView commentTime;

  @NonNull
  public final ImageView imgItemCommentTag;

  @NonNull
  public final CommentRatingView itemCommentStar;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final ImageView likeIcon;

  /**
   * Private: only bind calls it, after every argument has passed its null check.
   */
  private ItemGoodsDetailsCommentAbt2Binding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView commentAvatar, @NonNull TextView commentContent,
      @NonNull RecyclerView commentMediaRv, @NonNull ImageView commentMemberLevel,
      @NonNull TextView commentName, @NonNull TextView commentSpecification,
      @NonNull TextView commentTime, @NonNull ImageView imgItemCommentTag,
      @NonNull CommentRatingView itemCommentStar, @NonNull TextView likeCount,
      @NonNull ImageView likeIcon) {
    this.rootView = rootView;
    this.commentAvatar = commentAvatar;
    this.commentContent = commentContent;
    this.commentMediaRv = commentMediaRv;
    this.commentMemberLevel = commentMemberLevel;
    this.commentName = commentName;
    this.commentSpecification = commentSpecification;
    this.commentTime = commentTime;
    this.imgItemCommentTag = imgItemCommentTag;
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
  public static ItemGoodsDetailsCommentAbt2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsDetailsCommentAbt2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops LayoutInflater from attaching, so parent only supplies LayoutParams.
    // parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_goods_details_comment_abt2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsDetailsCommentAbt2Binding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view, leaving its id in id.
    int id;
    missingId: {
      // Lookups follow field order, so the reported id is the earliest missing one in this
      // sequence. For example, if both comment_time and like_icon are absent, the message names
      // comment_time.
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

      id = R.id.comment_media_rv;
      RecyclerView commentMediaRv = ViewBindings.findChildViewById(rootView, id);
      if (commentMediaRv == null) {
        break missingId;
      }

      id = R.id.comment_member_level;
      ImageView commentMemberLevel = ViewBindings.findChildViewById(rootView, id);
      if (commentMemberLevel == null) {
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

      id = R.id.img_item_comment_tag;
      ImageView imgItemCommentTag = ViewBindings.findChildViewById(rootView, id);
      if (imgItemCommentTag == null) {
        break missingId;
      }

      id = R.id.item_comment_star;
      // findChildViewById returns a generic type, so the cast to CommentRatingView happens at this
      // assignment. A view with this id but of another type throws ClassCastException instead of
      // the missing-view error.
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

      // Reached only after all eleven lookups succeed. The ConstraintLayout cast comes last, so a
      // root of another type fails only after its children were found.
      return new ItemGoodsDetailsCommentAbt2Binding((ConstraintLayout) rootView, commentAvatar,
          commentContent, commentMediaRv, commentMemberLevel, commentName, commentSpecification,
          commentTime, imgItemCommentTag, itemCommentStar, likeCount, likeIcon);
    }
    // getResourceName gives the id's package:type/entry name, so the message ends with id/ and the
    // entry, such as id/comment_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
