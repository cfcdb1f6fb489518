/*
 * Binds the video layout: a CoordinatorLayout root holding a paged list, a refresh container, top
 * panel controls, a card area, separate loading and error panels, and a group of transfer views.
 * inflate creates the hierarchy detached, optionally adds it to a parent, and passes it to bind,
 * which looks up twenty children in a fixed order. The private constructor runs only when every
 * lookup succeeds, so every public field on any instance is non-null. A missing child stops
 * binding and raises an exception naming it.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.pullrefresh.VideoRefreshLayout;
import com.netease.yanxuan.module.shortvideo.PageRecyclerView;

public final class FragmentYxVideoBinding implements ViewBinding {
  /**
   * Held as a CoordinatorLayout so getRoot returns it without a cast; bind enforces this type when
   * it builds the object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final ConstraintLayout clTopPanel;

  /**
   * The error panel's pieces are bound as independent fields, so code can change the text, icon or
   * retry button without walking down from errorView.
   */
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
  public final LinearLayout llCard;

  /**
   * The loading text, icon and container are found separately, like the error group, and bind
   * requires all three.
   */
  @NonNull
  public final TextView loadingDesc;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final ConstraintLayout loadingView;

  /**
   * findChildViewById casts generically, so a view with this id but a class other than
   * PageRecyclerView fails with ClassCastException at the matching assignment in bind.
   */
  @NonNull
  public final PageRecyclerView rv;

  @NonNull
  public final VideoRefreshLayout swipeRefreshLayout;

  /**
   * The five transfer views are bound individually. transferErrorButton is an AppCompatButton
   * while the error panel uses a plain Button, so each id must map to a view of the declared
   * class.
   */
  @NonNull
  public final TextView transferAmount;

  @NonNull
  public final LinearLayout transferAmountContainer;

  @NonNull
  public final AppCompatButton transferErrorButton;

  @NonNull
  public final TextView transferStatus;

  @NonNull
  public final TextView transferTips;

  @NonNull
  public final FrameLayout videoShareContainer;

  /**
   * Takes the root plus twenty views in field order. It is private, so bind is the only producer
   * and callers never see a partly filled binding.
   */
  private FragmentYxVideoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout cardContainer, @NonNull ConstraintLayout clTopPanel,
      @NonNull TextView errorDesc, @NonNull ImageView errorIcon, @NonNull Button errorRetryBtn,
      @NonNull ConstraintLayout errorView, @NonNull ImageView ivVideoExit,
      @NonNull ImageView ivVideoShare, @NonNull LinearLayout llCard, @NonNull TextView loadingDesc,
      @NonNull ImageView loadingIcon, @NonNull ConstraintLayout loadingView,
      @NonNull PageRecyclerView rv, @NonNull VideoRefreshLayout swipeRefreshLayout,
      @NonNull TextView transferAmount, @NonNull LinearLayout transferAmountContainer,
      @NonNull AppCompatButton transferErrorButton, @NonNull TextView transferStatus,
      @NonNull TextView transferTips, @NonNull FrameLayout videoShareContainer) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.clTopPanel = clTopPanel;
    this.errorDesc = errorDesc;
    this.errorIcon = errorIcon;
    this.errorRetryBtn = errorRetryBtn;
    this.errorView = errorView;
    this.ivVideoExit = ivVideoExit;
    this.ivVideoShare = ivVideoShare;
    this.llCard = llCard;
    this.loadingDesc = loadingDesc;
    this.loadingIcon = loadingIcon;
    this.loadingView = loadingView;
    this.rv = rv;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.transferAmount = transferAmount;
    this.transferAmountContainer = transferAmountContainer;
    this.transferErrorButton = transferErrorButton;
    this.transferStatus = transferStatus;
    this.transferTips = transferTips;
    this.videoShareContainer = videoShareContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYxVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters are taken from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYxVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so parent supplies layout parameters
    // only. The explicit addView below does the attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_yx_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYxVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, with id updated before each search. If both loading_icon and rv
    // are missing, only loading_icon is reported, because the block exits at the first null.
    missingId: {
      id = R.id.cardContainer;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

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

      id = R.id.llCard;
      LinearLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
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

      // The later lookups still matter: a layout lacking only video_share_container passes
      // nineteen checks and still fails at the last one.
      id = R.id.rv;
      PageRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      VideoRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.transferAmount;
      TextView transferAmount = ViewBindings.findChildViewById(rootView, id);
      if (transferAmount == null) {
        break missingId;
      }

      id = R.id.transferAmountContainer;
      LinearLayout transferAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (transferAmountContainer == null) {
        break missingId;
      }

      id = R.id.transferErrorButton;
      AppCompatButton transferErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (transferErrorButton == null) {
        break missingId;
      }

      id = R.id.transferStatus;
      TextView transferStatus = ViewBindings.findChildViewById(rootView, id);
      if (transferStatus == null) {
        break missingId;
      }

      id = R.id.transferTips;
      TextView transferTips = ViewBindings.findChildViewById(rootView, id);
      if (transferTips == null) {
        break missingId;
      }

      id = R.id.video_share_container;
      FrameLayout videoShareContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoShareContainer == null) {
        break missingId;
      }

      // The root cast is checked only here, after all children are found, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view message.
      return new FragmentYxVideoBinding((CoordinatorLayout) rootView, cardContainer, clTopPanel,
          errorDesc, errorIcon, errorRetryBtn, errorView, ivVideoExit, ivVideoShare, llCard,
          loadingDesc, loadingIcon, loadingView, rv, swipeRefreshLayout, transferAmount,
          transferAmountContainer, transferErrorButton, transferStatus, transferTips,
          videoShareContainer);
    }
    // Reached only through a break; id still holds the failing lookup, which is turned into its
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
