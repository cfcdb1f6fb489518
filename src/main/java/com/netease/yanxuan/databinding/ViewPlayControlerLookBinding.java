/*
 * Holds typed references to the views of the look-style play-control layout, which has a bottom
 * bar, a progress row and a 4G duration tip instead of a main seek bar. Either inflate overload
 * inflates the layout and hands the root to bind. bind checks nine child ids in a fixed order and
 * stores the root as rlvTopContainer. It returns the holder, or throws with the resource name of
 * the first id that is absent.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;
import com.netease.yanxuan.module.goods.view.deprecatedvideo.PlayStateSwitcher;
import com.netease.yanxuan.module.synolor.view.autoscalegallery.LookBottomBar;

public final class ViewPlayControlerLookBinding implements ViewBinding {
  /**
   * Same object as rlvTopContainer, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnMute;

  @NonNull
  public final LookBottomBar lookBar;

  @NonNull
  public final LinearLayout lvProgress;

  @NonNull
  public final PlayStateSwitcher playSwitch;

  @NonNull
  public final ArcProgressbar progressBar;

  /**
   * Filled from the root view itself, not from a child lookup.
   */
  @NonNull
  public final RelativeLayout rlvTopContainer;

  @NonNull
  public final SimpleDraweeView sdvCover;

  @NonNull
  public final SeekBar seekBarAutoPlay;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationTips4g;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ViewPlayControlerLookBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnMute,
      @NonNull LookBottomBar lookBar, @NonNull LinearLayout lvProgress,
      @NonNull PlayStateSwitcher playSwitch, @NonNull ArcProgressbar progressBar,
      @NonNull RelativeLayout rlvTopContainer, @NonNull SimpleDraweeView sdvCover,
      @NonNull SeekBar seekBarAutoPlay, @NonNull TextView tvDuration,
      @NonNull TextView tvDurationTips4g) {
    this.rootView = rootView;
    this.btnMute = btnMute;
    this.lookBar = lookBar;
    this.lvProgress = lvProgress;
    this.playSwitch = playSwitch;
    this.progressBar = progressBar;
    this.rlvTopContainer = rlvTopContainer;
    this.sdvCover = sdvCover;
    this.seekBarAutoPlay = seekBarAutoPlay;
    this.tvDuration = tvDuration;
    this.tvDurationTips4g = tvDurationTips4g;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so no container layout params are applied and the caller
   * must attach the root.
   */
  @NonNull
  public static ViewPlayControlerLookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent set, parent must be non-null, or addView below throws a
   * NullPointerException.
   */
  @NonNull
  public static ViewPlayControlerLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding by hand means bind always sees the layout's own root,
    // not the parent that the inflater would return when attaching.
    View root = inflater.inflate(R.layout.view_play_controler_look, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a RelativeLayout root, or the casts throw. The lookups run in a fixed order, and the
   * first null one jumps past the return with id set to that view's id.
   */
  @NonNull
  public static ViewPlayControlerLookBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.btn_mute;
      TextView btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      id = R.id.look_bar;
      LookBottomBar lookBar = ViewBindings.findChildViewById(rootView, id);
      if (lookBar == null) {
        break missingId;
      }

      id = R.id.lv_progress;
      LinearLayout lvProgress = ViewBindings.findChildViewById(rootView, id);
      if (lvProgress == null) {
        break missingId;
      }

      id = R.id.play_switch;
      PlayStateSwitcher playSwitch = ViewBindings.findChildViewById(rootView, id);
      if (playSwitch == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ArcProgressbar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root doubles as the top container. No lookup is needed, so this step cannot break out
      // of the block.
      RelativeLayout rlvTopContainer = (RelativeLayout) rootView;

      id = R.id.sdv_cover;
      SimpleDraweeView sdvCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvCover == null) {
        break missingId;
      }

      id = R.id.seek_bar_auto_play;
      SeekBar seekBarAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (seekBarAutoPlay == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_duration_tips_4g;
      TextView tvDurationTips4g = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationTips4g == null) {
        break missingId;
      }

      return new ViewPlayControlerLookBinding((RelativeLayout) rootView, btnMute, lookBar,
          lvProgress, playSwitch, progressBar, rlvTopContainer, sdvCover, seekBarAutoPlay,
          tvDuration, tvDurationTips4g);
    }
    // Resolves the failed id to its resource entry name so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the cause is a layout without the
    // expected child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
