/*
 * Gives typed access to the refund progress layout: two ImageViews, a pull-to-refresh recycler and
 * a plain View under a FrameLayout root. Both inflate overloads inflate the layout detached, add
 * it to the parent when asked, and pass it to bind. bind looks up the four children by id in field
 * order and throws on the first one that is absent, so any binding it returns has every field set.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;

public final class ActivityRefundProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnServiceRefundProgress;

  @NonNull
  public final ImageView ivQuickRefundProgress;

  @NonNull
  public final HTRefreshRecyclerView rvProgressRefund;

  @NonNull
  public final View viewBlankRefundProgress;

  private ActivityRefundProgressBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnServiceRefundProgress, @NonNull ImageView ivQuickRefundProgress,
      @NonNull HTRefreshRecyclerView rvProgressRefund, @NonNull View viewBlankRefundProgress) {
    this.rootView = rootView;
    this.btnServiceRefundProgress = btnServiceRefundProgress;
    this.ivQuickRefundProgress = ivQuickRefundProgress;
    this.rvProgressRefund = rvProgressRefund;
    this.viewBlankRefundProgress = viewBlankRefundProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_refund_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that view's id,
    // skipping the constructor and reaching the error below. Lookups run in field order, so if
    // several views are absent only the first is reported.
    missingId: {
      id = R.id.btn_service_refund_progress;
      ImageView btnServiceRefundProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnServiceRefundProgress == null) {
        break missingId;
      }

      id = R.id.iv_quick_refund_progress;
      ImageView ivQuickRefundProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivQuickRefundProgress == null) {
        break missingId;
      }

      id = R.id.rv_progress_refund;
      HTRefreshRecyclerView rvProgressRefund = ViewBindings.findChildViewById(rootView, id);
      if (rvProgressRefund == null) {
        break missingId;
      }

      id = R.id.view_blank_refund_progress;
      View viewBlankRefundProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewBlankRefundProgress == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, so a layout with another root type throws
      // ClassCastException.
      return new ActivityRefundProgressBinding((FrameLayout) rootView, btnServiceRefundProgress,
          ivQuickRefundProgress, rvProgressRefund, viewBlankRefundProgress);
    }
    // getResourceName turns the int id into its full package:id/name form, for example naming
    // rv_progress_refund when that is the first view missing. This String local shares the label's
    // name, which Java allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
