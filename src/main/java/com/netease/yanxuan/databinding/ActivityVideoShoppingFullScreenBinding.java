/*
 * Gives typed access to the views of the activity_video_shopping_full_screen layout, whose root is
 * a CoordinatorLayout. inflate builds the view tree from the layout resource, optionally adds it
 * to a parent, and hands the root to bind. bind looks up twelve child views by ID, fails on the
 * first one that is absent, and passes them with the root to the private constructor. The
 * resulting object only holds these references and keeps no other state.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.shortvideo.PageRecyclerView;

public final class ActivityVideoShoppingFullScreenBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it typed as CoordinatorLayout rather than
   * plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clTopPanel;

  @NonNull
  public final TextView errorDesc;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final Button errorRetryBtn;

  @NonNull
  public final ConstraintLayout errorView;

  @NonNull
  public final ImageView ivVideoExit;

  @NonNull
  public final ImageView ivVideoShare;

  @NonNull
  public final TextView loadingDesc;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final ConstraintLayout loadingView;

  @NonNull
  public final PageRecyclerView rv;

  @NonNull
  public final FrameLayout videoShareContainer;

  /**
   * Private, so instances come only from bind, which has already checked every reference it passes
   * in.
   */
  private ActivityVideoShoppingFullScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clTopPanel, @NonNull TextView errorDesc,
      @NonNull ImageView errorIcon, @NonNull Button errorRetryBtn,
      @NonNull ConstraintLayout errorView, @NonNull ImageView ivVideoExit,
      @NonNull ImageView ivVideoShare, @NonNull TextView loadingDesc, @NonNull ImageView loadingIcon,
      @NonNull ConstraintLayout loadingView, @NonNull PageRecyclerView rv,
      @NonNull FrameLayout videoShareContainer) {
    this.rootView = rootView;
    this.clTopPanel = clTopPanel;
    this.errorDesc = errorDesc;
    this.errorIcon = errorIcon;
    this.errorRetryBtn = errorRetryBtn;
    this.errorView = errorView;
    this.ivVideoExit = ivVideoExit;
    this.ivVideoShare = ivVideoShare;
    this.loadingDesc = loadingDesc;
    this.loadingIcon = loadingIcon;
    this.loadingView = loadingView;
    this.rv = rv;
    this.videoShareContainer = videoShareContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater does not turn the root's layout attributes into layout params,
   * and the root is left unattached.
   */
  @NonNull
  public static ActivityVideoShoppingFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoShoppingFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the parent only supplies layout params and LayoutInflater
    // returns the inflated root rather than the parent. bind needs that root, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_video_shopping_full_screen, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view inflated from this layout; the cast to CoordinatorLayout fails with
   * ClassCastException if the root is another type.
   */
  @NonNull
  public static ActivityVideoShoppingFullScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported after the block.
    int id;
    // With several views absent, say error_desc and rv, the block exits at error_desc and rv is
    // never looked up, so only error_desc appears in the message.
    missingId: {
      id = R.id.cl_top_panel;
      ConstraintLayout clTopPanel = ViewBindings.findChildViewById(rootView, id);
      if (clTopPanel == null) {
        break missingId;
      }

      id = R.id.error_desc;
      TextView errorDesc = ViewBindings.findChildViewById(rootView, id);
      if (errorDesc == null) {
        break missingId;
      }

      id = R.id.error_icon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.error_retry_btn;
      Button errorRetryBtn = ViewBindings.findChildViewById(rootView, id);
      if (errorRetryBtn == null) {
        break missingId;
      }

      id = R.id.error_view;
      ConstraintLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.iv_video_exit;
      ImageView ivVideoExit = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoExit == null) {
        break missingId;
      }

      id = R.id.iv_video_share;
      ImageView ivVideoShare = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoShare == null) {
        break missingId;
      }

      id = R.id.loading_desc;
      TextView loadingDesc = ViewBindings.findChildViewById(rootView, id);
      if (loadingDesc == null) {
        break missingId;
      }

      id = R.id.loading_icon;
      ImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ConstraintLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv;
      // The lookup result is cast to PageRecyclerView at this assignment, so a view of another
      // class under this ID throws ClassCastException.
      PageRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.video_share_container;
      FrameLayout videoShareContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoShareContainer == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed.
      return new ActivityVideoShoppingFullScreenBinding((CoordinatorLayout) rootView, clTopPanel,
          errorDesc, errorIcon, errorRetryBtn, errorView, ivVideoExit, ivVideoShare, loadingDesc,
          loadingIcon, loadingView, rv, videoShareContainer);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never receive a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
