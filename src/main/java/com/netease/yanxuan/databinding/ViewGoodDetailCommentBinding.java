/*
 * Binds the view_good_detail_comment layout, a LinearLayout whose children include several
 * LinearLayouts, a FlowSpringLayout, a CommentHorizontalScrollView, three TextViews and a plain
 * View. inflate builds the tree and calls bind, which checks nine ids in order and throws with the
 * name of the first missing one. lvCommentEntrance is not searched for: it is the root
 * LinearLayout, so rootView and lvCommentEntrance refer to the same view.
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
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.flowlayout.FlowSpringLayout;
import com.netease.yanxuan.module.comment.view.CommentHorizontalScrollView;

/**
 * A view binding class for the view_good_detail_comment layout file.
 */
public final class ViewGoodDetailCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btMoreComment;

  @NonNull
  public final FlowSpringLayout commentTagLayout;

  @NonNull
  public final LinearLayout commentsHeader;

  @NonNull
  public final CommentHorizontalScrollView hScrollView;

  /**
   * Same object as the root LinearLayout, assigned by cast in bind, so changes to it affect the
   * whole layout.
   */
  @NonNull
  public final LinearLayout lvCommentEntrance;

  @NonNull
  public final LinearLayout lvOldCommentEntrance;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvGoodCmtRate;

  @NonNull
  public final TextView tvSuffix;

  /**
   * Typed only as View, so callers can change visibility or layout but need a cast for anything
   * more specific.
   */
  @NonNull
  public final View viewDividerBetweenCommentIndicator;

  /**
   * Takes eleven views in a fixed order matching the fields; bind is the only caller and passes
   * none that is null.
   */
  private ViewGoodDetailCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btMoreComment, @NonNull FlowSpringLayout commentTagLayout,
      @NonNull LinearLayout commentsHeader, @NonNull CommentHorizontalScrollView hScrollView,
      @NonNull LinearLayout lvCommentEntrance, @NonNull LinearLayout lvOldCommentEntrance,
      @NonNull TextView tvCommentCount, @NonNull TextView tvGoodCmtRate,
      @NonNull TextView tvSuffix, @NonNull View viewDividerBetweenCommentIndicator) {
    this.rootView = rootView;
    this.btMoreComment = btMoreComment;
    this.commentTagLayout = commentTagLayout;
    this.commentsHeader = commentsHeader;
    this.hScrollView = hScrollView;
    this.lvCommentEntrance = lvCommentEntrance;
    this.lvOldCommentEntrance = lvOldCommentEntrance;
    this.tvCommentCount = tvCommentCount;
    this.tvGoodCmtRate = tvGoodCmtRate;
    this.tvSuffix = tvSuffix;
    this.viewDividerBetweenCommentIndicator = viewDividerBetweenCommentIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only reads layout params from parent; addView below
    // attaches when asked.
    View root = inflater.inflate(R.layout.view_good_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodDetailCommentBinding bind(@NonNull View rootView) {
    // After a break, id holds the last id assigned, which is the one whose lookup failed.
    int id;
    missingId: {
      // This is the first check: if bt_more_comment is absent, none of the later ids is searched.
      id = R.id.bt_more_comment;
      LinearLayout btMoreComment = ViewBindings.findChildViewById(rootView, id);
      if (btMoreComment == null) {
        break missingId;
      }

      id = R.id.comment_tag_layout;
      FlowSpringLayout commentTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentTagLayout == null) {
        break missingId;
      }

      id = R.id.comments_header;
      LinearLayout commentsHeader = ViewBindings.findChildViewById(rootView, id);
      if (commentsHeader == null) {
        break missingId;
      }

      id = R.id.h_scroll_view;
      CommentHorizontalScrollView hScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hScrollView == null) {
        break missingId;
      }

      // The root itself is used here instead of a child lookup, and id is not updated, so this
      // step cannot trigger the missing-id error.
      LinearLayout lvCommentEntrance = (LinearLayout) rootView;

      id = R.id.lv_old_comment_entrance;
      LinearLayout lvOldCommentEntrance = ViewBindings.findChildViewById(rootView, id);
      if (lvOldCommentEntrance == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_good_cmt_rate;
      TextView tvGoodCmtRate = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodCmtRate == null) {
        break missingId;
      }

      id = R.id.tv_suffix;
      TextView tvSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffix == null) {
        break missingId;
      }

      id = R.id.view_divider_between_comment_indicator;
      View viewDividerBetweenCommentIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerBetweenCommentIndicator == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed.
      return new ViewGoodDetailCommentBinding((LinearLayout) rootView, btMoreComment, commentTagLayout, commentsHeader, hScrollView, lvCommentEntrance, lvOldCommentEntrance, tvCommentCount, tvGoodCmtRate, tvSuffix, viewDividerBetweenCommentIndicator);
    }
    // For a failure at tv_suffix, for example, the message ends with the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
