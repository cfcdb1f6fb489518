/*
 * Binds the activity_order_comment_media_preview layout to five typed view fields under a
 * LinearLayout root: two FrameLayouts, an ImageButton, a TextView and a PageRecyclerView. inflate
 * builds the view tree and hands it to bind. bind resolves every field in a fixed order and fails
 * on the first id it cannot find, so a constructed instance always has all five references set.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.shortvideo.PageRecyclerView;

public final class ActivityOrderCommentMediaPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout backIc;

  @NonNull
  public final FrameLayout deleteIc;

  @NonNull
  public final ImageButton deleteImg;

  @NonNull
  public final TextView headerNumIndicator;

  @NonNull
  public final PageRecyclerView pageRv;

  private ActivityOrderCommentMediaPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout backIc, @NonNull FrameLayout deleteIc, @NonNull ImageButton deleteImg,
      @NonNull TextView headerNumIndicator, @NonNull PageRecyclerView pageRv) {
    this.rootView = rootView;
    this.backIc = backIc;
    this.deleteIc = deleteIc;
    this.deleteImg = deleteImg;
    this.headerNumIndicator = headerNumIndicator;
    this.pageRv = pageRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderCommentMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderCommentMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. The root is attached afterwards when asked,
    // which requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_order_comment_media_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderCommentMediaPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so when a lookup returns null and breaks out, the
    // message below names exactly that view. For example, a layout lacking delete_img stops there
    // after back_ic and delete_ic have been found.
    missingId: {
      id = R.id.back_ic;
      FrameLayout backIc = ViewBindings.findChildViewById(rootView, id);
      if (backIc == null) {
        break missingId;
      }

      id = R.id.delete_ic;
      FrameLayout deleteIc = ViewBindings.findChildViewById(rootView, id);
      if (deleteIc == null) {
        break missingId;
      }

      id = R.id.delete_img;
      ImageButton deleteImg = ViewBindings.findChildViewById(rootView, id);
      if (deleteImg == null) {
        break missingId;
      }

      id = R.id.header_num_indicator;
      TextView headerNumIndicator = ViewBindings.findChildViewById(rootView, id);
      if (headerNumIndicator == null) {
        break missingId;
      }

      id = R.id.page_rv;
      PageRecyclerView pageRv = ViewBindings.findChildViewById(rootView, id);
      if (pageRv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityOrderCommentMediaPreviewBinding((LinearLayout) rootView, backIc, deleteIc,
          deleteImg, headerNumIndicator, pageRv);
    }
    // getResourceName turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
