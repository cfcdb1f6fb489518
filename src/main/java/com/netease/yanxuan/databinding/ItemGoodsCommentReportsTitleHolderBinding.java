/*
 * Wraps the item_goods_comment_reports_title_holder layout: a FrameLayout root, exposed again as
 * reportsHeader, containing the TextView tvReportCount. bind casts the root, searches for
 * tv_report_count and builds the binding. When that child is absent, it throws
 * NullPointerException with the resource name.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemGoodsCommentReportsTitleHolderBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  /**
   * The root itself, not a nested header view.
   */
  @NonNull
  public final FrameLayout reportsHeader;

  @NonNull
  public final TextView tvReportCount;

  private ItemGoodsCommentReportsTitleHolderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout reportsHeader, @NonNull TextView tvReportCount) {
    this.rootView = rootView;
    this.reportsHeader = reportsHeader;
    this.tvReportCount = tvReportCount;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsCommentReportsTitleHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsCommentReportsTitleHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the explicit addView makes the view a child of parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_goods_comment_reports_title_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsCommentReportsTitleHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast first, so a root that is not a FrameLayout throws ClassCastException before
      // tv_report_count is searched.
      FrameLayout reportsHeader = (FrameLayout) rootView;

      id = R.id.tv_report_count;
      TextView tvReportCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReportCount == null) {
        break missingId;
      }

      return new ItemGoodsCommentReportsTitleHolderBinding((FrameLayout) rootView, reportsHeader,
          tvReportCount);
    }
    // With one required child, id here is always tv_report_count, giving a message ending in
    // :id/tv_report_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
