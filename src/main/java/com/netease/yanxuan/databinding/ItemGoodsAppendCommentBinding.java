/*
 * Wraps the item_goods_append_comment layout: a LinearLayout root holding two TextViews, a
 * CommentMediaRecyclerLayout and a ServiceReplyTextView. inflate builds the view and bind locates
 * the four children in turn. bind returns a binding only when each child is found; otherwise it
 * throws NullPointerException with the first absent ID.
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
import com.netease.yanxuan.module.comment.view.CommentMediaRecyclerLayout;
import com.netease.yanxuan.module.comment.view.ServiceReplyTextView;

public final class ItemGoodsAppendCommentBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appendCommentTime;

  @NonNull
  public final TextView commentContent;

  /**
   * The lookup in bind assigns to this type, so a view of another class under comment_media_rl
   * would throw ClassCastException there.
   */
  @NonNull
  public final CommentMediaRecyclerLayout commentMediaRl;

  @NonNull
  public final ServiceReplyTextView commentYsf;

  private ItemGoodsAppendCommentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appendCommentTime, @NonNull TextView commentContent,
      @NonNull CommentMediaRecyclerLayout commentMediaRl,
      @NonNull ServiceReplyTextView commentYsf) {
    this.rootView = rootView;
    this.appendCommentTime = appendCommentTime;
    this.commentContent = commentContent;
    this.commentMediaRl = commentMediaRl;
    this.commentYsf = commentYsf;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsAppendCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params only. Attaching is done by addView, so the flag is honoured
   * even though false is passed to the inflater.
   */
  @NonNull
  public static ItemGoodsAppendCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_append_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsAppendCommentBinding bind(@NonNull View rootView) {
    // Lookups go append_comment_time, comment_content, comment_media_rl, comment_ysf, and id is
    // updated before each one. If only comment_ysf is absent, the first three are found and the
    // message names comment_ysf.
    int id;
    missingId: {
      id = R.id.append_comment_time;
      TextView appendCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (appendCommentTime == null) {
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

      id = R.id.comment_ysf;
      ServiceReplyTextView commentYsf = ViewBindings.findChildViewById(rootView, id);
      if (commentYsf == null) {
        break missingId;
      }

      // All four children were found; the root is cast to LinearLayout only now.
      return new ItemGoodsAppendCommentBinding((LinearLayout) rootView, appendCommentTime,
          commentContent, commentMediaRl, commentYsf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
