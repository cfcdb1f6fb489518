/*
 * Gives typed access to the activity_comment_browse_slider layout, whose ConstraintLayout root
 * contains a bottom view, an exit ImageView, a PhotoRecyclerView, a HorizontalLoadMoreLayout and a
 * tip TextView. inflate creates the tree and forwards it to bind, or bind is used on an existing
 * tree. bind searches for five children, reuses the root itself for one field, and throws with the
 * missing id's name if any search returns null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.comment.view.CommentBrowseSliderBottomView;
import com.netease.yanxuan.module.comment.view.PhotoRecyclerView;
import com.netease.yanxuan.module.image.preview.view.horizonrefresh.HorizontalLoadMoreLayout;

public final class ActivityCommentBrowseSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommentBrowseSliderBottomView bottomView;

  @NonNull
  public final ImageView exitIv;

  @NonNull
  public final PhotoRecyclerView photoRv;

  @NonNull
  public final HorizontalLoadMoreLayout swipeLayout;

  /**
   * This holds the same object as rootView, not a separate child, so changes made through it apply
   * to the layout root.
   */
  @NonNull
  public final ConstraintLayout swipeLayout1;

  @NonNull
  public final TextView tipTv;

  private ActivityCommentBrowseSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommentBrowseSliderBottomView bottomView, @NonNull ImageView exitIv,
      @NonNull PhotoRecyclerView photoRv, @NonNull HorizontalLoadMoreLayout swipeLayout,
      @NonNull ConstraintLayout swipeLayout1, @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.exitIv = exitIv;
    this.photoRv = photoRv;
    this.swipeLayout = swipeLayout;
    this.swipeLayout1 = swipeLayout1;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentBrowseSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentBrowseSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView does it below. A non-null parent still provides layout
    // params, and attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_comment_browse_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentBrowseSliderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is assigned before its search, so a break leaves id naming the first absent view.
    // For example, a missing photo_rv stops the method there, and swipe_layout and tip_tv are not
    // searched.
    missingId: {
      id = R.id.bottom_view;
      CommentBrowseSliderBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.exit_iv;
      ImageView exitIv = ViewBindings.findChildViewById(rootView, id);
      if (exitIv == null) {
        break missingId;
      }

      id = R.id.photo_rv;
      PhotoRecyclerView photoRv = ViewBindings.findChildViewById(rootView, id);
      if (photoRv == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      HorizontalLoadMoreLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // No search happens here: the root itself serves as swipeLayout1. id stays unchanged, so a
      // later failure still reports the right view.
      ConstraintLayout swipeLayout1 = (ConstraintLayout) rootView;

      id = R.id.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      // The root is cast twice, once here and once for swipeLayout1; a root that is not a
      // ConstraintLayout throws ClassCastException at the earlier cast.
      return new ActivityCommentBrowseSliderBinding((ConstraintLayout) rootView, bottomView, exitIv,
          photoRv, swipeLayout, swipeLayout1, tipTv);
    }
    // This is reached only via a break; the failing int id is turned into its full resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
