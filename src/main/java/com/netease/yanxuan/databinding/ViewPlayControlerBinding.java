/*
 * Wraps the video play-control layout so callers reach its parts through typed final fields
 * instead of repeated id lookups. Both inflate overloads end in bind, and bind can also take a
 * view that was inflated elsewhere. bind looks up ten child ids under the root and also stores the
 * root itself as rlvTopContainer. It then builds the holder, or throws an exception naming the
 * first id it could not find. The fields are final, so an instance keeps the same view references
 * for its whole life.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.netease.yanxuan.module.goods.view.deprecatedvideo.DisallowInterceptLinearLayout;
import com.netease.yanxuan.module.goods.view.deprecatedvideo.PlayModeSwitcher;
import com.netease.yanxuan.module.goods.view.deprecatedvideo.PlayStateSwitcher;

public final class ViewPlayControlerBinding implements ViewBinding {
  /**
   * Root of this layout. rlvTopContainer points at this same object, so the two fields can be used
   * interchangeably.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnMute;

  @NonNull
  public final TextView btnNoWifiStart;

  @NonNull
  public final DisallowInterceptLinearLayout lvControl;

  @NonNull
  public final PlayStateSwitcher playSwitch;

  @NonNull
  public final ArcProgressbar progressBar;

  /**
   * Not found by an id lookup: bind assigns the root view itself to this field.
   */
  @NonNull
  public final RelativeLayout rlvTopContainer;

  @NonNull
  public final SimpleDraweeView sdvCover;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SeekBar seekBarAutoPlay;

  @NonNull
  public final PlayModeSwitcher stateS;

  @NonNull
  public final TextView tvDuration;

  /**
   * Private, so every instance comes from bind, which has already checked each lookup for null
   * before calling here.
   */
  private ViewPlayControlerBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnMute,
      @NonNull TextView btnNoWifiStart, @NonNull DisallowInterceptLinearLayout lvControl,
      @NonNull PlayStateSwitcher playSwitch, @NonNull ArcProgressbar progressBar,
      @NonNull RelativeLayout rlvTopContainer, @NonNull SimpleDraweeView sdvCover,
      @NonNull SeekBar seekBar, @NonNull SeekBar seekBarAutoPlay, @NonNull PlayModeSwitcher stateS,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.btnMute = btnMute;
    this.btnNoWifiStart = btnNoWifiStart;
    this.lvControl = lvControl;
    this.playSwitch = playSwitch;
    this.progressBar = progressBar;
    this.rlvTopContainer = rlvTopContainer;
    this.sdvCover = sdvCover;
    this.seekBar = seekBar;
    this.seekBarAutoPlay = seekBarAutoPlay;
    this.stateS = stateS;
    this.tvDuration = tvDuration;
  }

  /**
   * Narrows the return type to RelativeLayout, so callers can use the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is not attached.
   * The caller must add it to a view tree.
   */
  @NonNull
  public static ViewPlayControlerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls addView on
   * it.
   */
  @NonNull
  public static ViewPlayControlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here. The parent, if given, only shapes the root's layout params, and
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.view_play_controler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the casts below throw ClassCastException. Each lookup
   * goes through ViewBindings.findChildViewById, which searches beneath the root. A null result
   * leaves the block with id still holding the id that failed.
   */
  @NonNull
  public static ViewPlayControlerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // The block's last statement returns, so execution only reaches the code after it through a
    // break.
    missingId: {
      id = R.id.btn_mute;
      TextView btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      id = R.id.btn_no_wifi_start;
      TextView btnNoWifiStart = ViewBindings.findChildViewById(rootView, id);
      if (btnNoWifiStart == null) {
        break missingId;
      }

      id = R.id.lv_control;
      DisallowInterceptLinearLayout lvControl = ViewBindings.findChildViewById(rootView, id);
      if (lvControl == null) {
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

      // The cast cannot fail here if it would also succeed in the constructor call below, since
      // both cast the same rootView.
      RelativeLayout rlvTopContainer = (RelativeLayout) rootView;

      id = R.id.sdv_cover;
      SimpleDraweeView sdvCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvCover == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seek_bar_auto_play;
      SeekBar seekBarAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (seekBarAutoPlay == null) {
        break missingId;
      }

      id = R.id.state_s;
      PlayModeSwitcher stateS = ViewBindings.findChildViewById(rootView, id);
      if (stateS == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      return new ViewPlayControlerBinding((RelativeLayout) rootView, btnMute, btnNoWifiStart,
          lvControl, playSwitch, progressBar, rlvTopContainer, sdvCover, seekBar, seekBarAutoPlay,
          stateS, tvDuration);
    }
    // Turns the numeric id into its resource name in the package:type/entry form. For example, a
    // layout without the seek bar is reported by the name of R.id.seek_bar instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
