/*
 * Binds the view_base_video_player_controller layout. Its FrameLayout root holds five video
 * controller widgets: a bottom controller, a bottom progress bar, a center loading view, a center
 * play controller and a top title bar. inflate builds the tree and hands it to bind. bind takes
 * the root as rlPlayer, then resolves the five children in order, returning a holder with all of
 * them or throwing for the first one missing. rlPlayer and getRoot return the same FrameLayout.
 */
package com.netease.yxabstract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.module.video.widget.BottomController;
import com.netease.yanxuan.module.video.widget.BottomIndicatorVideoProgressBar;
import com.netease.yanxuan.module.video.widget.CenterController;
import com.netease.yanxuan.module.video.widget.LoadProgressView;
import com.netease.yanxuan.module.video.widget.TopTitleBar;
import com.netease.yxabstract.R;

public final class ViewBaseVideoPlayerControllerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rlPlayer;

  @NonNull
  public final BottomController yxvpBottomController;

  @NonNull
  public final BottomIndicatorVideoProgressBar yxvpBottomPb;

  @NonNull
  public final LoadProgressView yxvpCenterLoading;

  @NonNull
  public final CenterController yxvpPlayController;

  @NonNull
  public final TopTitleBar yxvpTitleBar;

  private ViewBaseVideoPlayerControllerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rlPlayer, @NonNull BottomController yxvpBottomController,
      @NonNull BottomIndicatorVideoProgressBar yxvpBottomPb,
      @NonNull LoadProgressView yxvpCenterLoading, @NonNull CenterController yxvpPlayController,
      @NonNull TopTitleBar yxvpTitleBar) {
    this.rootView = rootView;
    this.rlPlayer = rlPlayer;
    this.yxvpBottomController = yxvpBottomController;
    this.yxvpBottomPb = yxvpBottomPb;
    this.yxvpCenterLoading = yxvpCenterLoading;
    this.yxvpPlayController = yxvpPlayController;
    this.yxvpTitleBar = yxvpTitleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBaseVideoPlayerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBaseVideoPlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes inflate return the layout root. The explicit addView
    // then attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.view_base_video_player_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBaseVideoPlayerControllerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // rlPlayer is the root view itself, cast before any lookup. A root that is not a FrameLayout
      // fails here with ClassCastException before any child is searched.
      FrameLayout rlPlayer = (FrameLayout) rootView;

      // The five lookups run in field order and stop at the first miss. If yxvp_center_loading and
      // yxvp_title_bar are both absent, the exception names yxvp_center_loading because it is
      // checked first.
      id = R.id.yxvp_bottom_controller;
      BottomController yxvpBottomController = ViewBindings.findChildViewById(rootView, id);
      if (yxvpBottomController == null) {
        break missingId;
      }

      id = R.id.yxvp_bottom_pb;
      BottomIndicatorVideoProgressBar yxvpBottomPb = ViewBindings.findChildViewById(rootView, id);
      if (yxvpBottomPb == null) {
        break missingId;
      }

      id = R.id.yxvp_center_loading;
      LoadProgressView yxvpCenterLoading = ViewBindings.findChildViewById(rootView, id);
      if (yxvpCenterLoading == null) {
        break missingId;
      }

      id = R.id.yxvp_play_controller;
      CenterController yxvpPlayController = ViewBindings.findChildViewById(rootView, id);
      if (yxvpPlayController == null) {
        break missingId;
      }

      id = R.id.yxvp_title_bar;
      TopTitleBar yxvpTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (yxvpTitleBar == null) {
        break missingId;
      }

      // Reaching this point means every lookup returned non-null, so all six fields of the holder
      // are set.
      return new ViewBaseVideoPlayerControllerBinding((FrameLayout) rootView, rlPlayer,
          yxvpBottomController, yxvpBottomPb, yxvpCenterLoading, yxvpPlayController, yxvpTitleBar);
    }
    // id still holds the last id tried, so getResourceName gives the name of the view that was
    // null for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
