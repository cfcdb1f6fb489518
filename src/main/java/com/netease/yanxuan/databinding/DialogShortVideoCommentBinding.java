/*
 * Binds the short-video comment dialog, a ConstraintLayout root, to typed references for its
 * refreshable comment list, empty-state views, header, close and send controls and bottom
 * background. The inflate overloads build the root and hand it to bind. bind resolves seven
 * children by id, stops at the first one that is absent and reports it in the exception.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;

public final class DialogShortVideoCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View commentBottomBg;

  @NonNull
  public final FrameLayout commentEmpty;

  @NonNull
  public final TextView commentEmptyIcon;

  @NonNull
  public final HTRefreshRecyclerView commentList;

  @NonNull
  public final ImageView commentListClose;

  @NonNull
  public final TextView commentListHead;

  @NonNull
  public final TextView sendComment;

  private DialogShortVideoCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View commentBottomBg, @NonNull FrameLayout commentEmpty,
      @NonNull TextView commentEmptyIcon, @NonNull HTRefreshRecyclerView commentList,
      @NonNull ImageView commentListClose, @NonNull TextView commentListHead,
      @NonNull TextView sendComment) {
    this.rootView = rootView;
    this.commentBottomBg = commentBottomBg;
    this.commentEmpty = commentEmpty;
    this.commentEmptyIcon = commentEmptyIcon;
    this.commentList = commentList;
    this.commentListClose = commentListClose;
    this.commentListHead = commentListHead;
    this.sendComment = sendComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShortVideoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShortVideoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take parent's layout params while
    // inflate still returns the root itself, which bind needs.
    View root = inflater.inflate(R.layout.dialog_short_video_comment, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShortVideoCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves the missing view's id in place. The
    // order runs from comment_bottom_bg to send_comment, and only the first gap is reported.
    missingId: {
      id = R.id.comment_bottom_bg;
      View commentBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (commentBottomBg == null) {
        break missingId;
      }

      id = R.id.comment_empty;
      FrameLayout commentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (commentEmpty == null) {
        break missingId;
      }

      id = R.id.comment_empty_icon;
      TextView commentEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentEmptyIcon == null) {
        break missingId;
      }

      id = R.id.comment_list;
      HTRefreshRecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.comment_list_close;
      ImageView commentListClose = ViewBindings.findChildViewById(rootView, id);
      if (commentListClose == null) {
        break missingId;
      }

      id = R.id.comment_list_head;
      TextView commentListHead = ViewBindings.findChildViewById(rootView, id);
      if (commentListHead == null) {
        break missingId;
      }

      id = R.id.send_comment;
      TextView sendComment = ViewBindings.findChildViewById(rootView, id);
      if (sendComment == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException before the binding exists.
      return new DialogShortVideoCommentBinding((ConstraintLayout) rootView, commentBottomBg,
          commentEmpty, commentEmptyIcon, commentList, commentListClose, commentListHead,
          sendComment);
    }
    // Example: if comment_list is missing but the three earlier views exist, id equals
    // R.id.comment_list here, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
