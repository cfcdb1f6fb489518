/*
 * Gives typed access to the views of the refund-progress comment item: a comment button inside a
 * button row, a time section with its frame, and a description text. inflate builds
 * R.layout.item_refund_progress_comment and passes the root to bind. bind resolves five child ids
 * in order and wraps the included time section in its own binding. It constructs the holder only
 * when every view is present, and otherwise throws a NullPointerException naming the first id that
 * was not found.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

/**
 * 展示评论信息
 */
public final class ItemRefundProgressCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under btn_comment; it is checked first, so a layout lacking it reports btn_comment even
   * when later views are also absent.
   */
  @NonNull
  public final Button btnComment;

  @NonNull
  public final ViewTimeRefundProgressBinding layoutTimeRefundProgress;

  @NonNull
  public final LinearLayout llButtonsRefundProgress;

  /**
   * Same object as rootView, since bind casts the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout llRefundProgress;

  @NonNull
  public final FrameLayout refundTimeLl;

  @NonNull
  public final TextView tvCommentDesc;

  private ItemRefundProgressCommentBinding(@NonNull LinearLayout rootView, @NonNull Button btnComment,
      @NonNull ViewTimeRefundProgressBinding layoutTimeRefundProgress,
      @NonNull LinearLayout llButtonsRefundProgress, @NonNull LinearLayout llRefundProgress,
      @NonNull FrameLayout refundTimeLl, @NonNull TextView tvCommentDesc) {
    this.rootView = rootView;
    this.btnComment = btnComment;
    this.layoutTimeRefundProgress = layoutTimeRefundProgress;
    this.llButtonsRefundProgress = llButtonsRefundProgress;
    this.llRefundProgress = llRefundProgress;
    this.refundTimeLl = refundTimeLl;
    this.tvCommentDesc = tvCommentDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundProgressCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is added with parent.addView
   * after inflation, never by the inflater.
   */
  @NonNull
  public static ItemRefundProgressCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_refund_progress_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundProgressCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btn_comment;
      Button btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.layout_time_refund_progress;
      View layoutTimeRefundProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeRefundProgress == null) {
        break missingId;
      }
      ViewTimeRefundProgressBinding binding_layoutTimeRefundProgress = ViewTimeRefundProgressBinding.bind(layoutTimeRefundProgress);

      id = R.id.ll_buttons_refund_progress;
      LinearLayout llButtonsRefundProgress = ViewBindings.findChildViewById(rootView, id);
      if (llButtonsRefundProgress == null) {
        break missingId;
      }

      // Casting the root here means a root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-view message.
      LinearLayout llRefundProgress = (LinearLayout) rootView;

      id = R.id.refund_time_ll;
      FrameLayout refundTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (refundTimeLl == null) {
        break missingId;
      }

      id = R.id.tv_comment_desc;
      TextView tvCommentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDesc == null) {
        break missingId;
      }

      return new ItemRefundProgressCommentBinding((LinearLayout) rootView, btnComment,
          binding_layoutTimeRefundProgress, llButtonsRefundProgress, llRefundProgress, refundTimeLl,
          tvCommentDesc);
    }
    // Example: with btn_comment present but tv_comment_desc absent, the first four lookups
    // succeed, id ends as R.id.tv_comment_desc, and the exception message ends with that view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
