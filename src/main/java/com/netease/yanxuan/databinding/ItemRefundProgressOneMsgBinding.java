/*
 * Wraps the item_refund_progress_one_msg layout, a LinearLayout root holding an included time
 * section and one message TextView. bind checks the time section first, wraps it in
 * ViewTimeRefundProgressBinding, reuses the root as llRefundProgress, then finds
 * tv_msg_one_refund_progress. A missing id ends in a NullPointerException naming it.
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

public final class ItemRefundProgressOneMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewTimeRefundProgressBinding layoutTimeRefundProgress;

  /**
   * Assigned the root view in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llRefundProgress;

  @NonNull
  public final TextView tvMsgOneRefundProgress;

  private ItemRefundProgressOneMsgBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTimeRefundProgressBinding layoutTimeRefundProgress,
      @NonNull LinearLayout llRefundProgress, @NonNull TextView tvMsgOneRefundProgress) {
    this.rootView = rootView;
    this.layoutTimeRefundProgress = layoutTimeRefundProgress;
    this.llRefundProgress = llRefundProgress;
    this.tvMsgOneRefundProgress = tvMsgOneRefundProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundProgressOneMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; attaching the root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundProgressOneMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, and only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_refund_progress_one_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundProgressOneMsgBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_time_refund_progress;
      View layoutTimeRefundProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeRefundProgress == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind is not caught here and leaves bind without
      // passing through the missing-id message.
      ViewTimeRefundProgressBinding binding_layoutTimeRefundProgress = ViewTimeRefundProgressBinding.bind(layoutTimeRefundProgress);

      // The root is cast rather than looked up, so id still holds the time section's id at this
      // point.
      LinearLayout llRefundProgress = (LinearLayout) rootView;

      id = R.id.tv_msg_one_refund_progress;
      TextView tvMsgOneRefundProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgOneRefundProgress == null) {
        break missingId;
      }

      return new ItemRefundProgressOneMsgBinding((LinearLayout) rootView,
          binding_layoutTimeRefundProgress, llRefundProgress, tvMsgOneRefundProgress);
    }
    // Example: with the time section present but the message view absent, id is
    // R.id.tv_msg_one_refund_progress when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
