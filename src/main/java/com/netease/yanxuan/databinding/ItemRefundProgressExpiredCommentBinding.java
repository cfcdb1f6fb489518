/*
 * Gives typed access to the views of the expired-comment refund-progress item: a time section with
 * its frame, a description text and a user comment text. inflate builds
 * R.layout.item_refund_progress_expired_comment and passes the root to bind. bind resolves four
 * child ids in order, wraps the included time section in its own binding, and returns a holder
 * only when all of them are found. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

/**
 * 展示评论过期信息
 */
public final class ItemRefundProgressExpiredCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewTimeRefundProgressBinding layoutTimeRefundProgress;

  /**
   * Same object as rootView; it is taken by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout llRefundProgress;

  @NonNull
  public final FrameLayout refundTimeLl;

  @NonNull
  public final TextView textDesc;

  /**
   * Found under user_comment, the last lookup in bind, so its id is reported as missing only when
   * every earlier view was found.
   */
  @NonNull
  public final TextView userComment;

  private ItemRefundProgressExpiredCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTimeRefundProgressBinding layoutTimeRefundProgress,
      @NonNull LinearLayout llRefundProgress, @NonNull FrameLayout refundTimeLl,
      @NonNull TextView textDesc, @NonNull TextView userComment) {
    this.rootView = rootView;
    this.layoutTimeRefundProgress = layoutTimeRefundProgress;
    this.llRefundProgress = llRefundProgress;
    this.refundTimeLl = refundTimeLl;
    this.textDesc = textDesc;
    this.userComment = userComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundProgressExpiredCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is attached through parent.addView after inflation, so attachToParent set to true
   * needs a non-null parent.
   */
  @NonNull
  public static ItemRefundProgressExpiredCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_refund_progress_expired_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundProgressExpiredCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so when the block is left early it holds the id of the view
    // that was not found.
    missingId: {
      id = R.id.layout_time_refund_progress;
      View layoutTimeRefundProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeRefundProgress == null) {
        break missingId;
      }
      ViewTimeRefundProgressBinding binding_layoutTimeRefundProgress = ViewTimeRefundProgressBinding.bind(layoutTimeRefundProgress);

      // A root that is not a LinearLayout fails this cast with ClassCastException, before the
      // remaining lookups run.
      LinearLayout llRefundProgress = (LinearLayout) rootView;

      id = R.id.refund_time_ll;
      FrameLayout refundTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (refundTimeLl == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.user_comment;
      TextView userComment = ViewBindings.findChildViewById(rootView, id);
      if (userComment == null) {
        break missingId;
      }

      return new ItemRefundProgressExpiredCommentBinding((LinearLayout) rootView,
          binding_layoutTimeRefundProgress, llRefundProgress, refundTimeLl, textDesc, userComment);
    }
    // Example: if text_desc is missing, the lookups for the time section and refund_time_ll have
    // already succeeded, user_comment is never searched, and the message names text_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
