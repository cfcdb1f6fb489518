/*
 * Binds the eight views of the banner video controller layout to typed, final fields. inflate puts
 * the layout's views straight into the given parent and then passes that parent to bind, so the
 * parent becomes the binding's root. bind looks up each required child in a fixed order and builds
 * the binding only when every lookup succeeds; otherwise it throws a NullPointerException naming
 * the first view it could not find.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;
import com.netease.yanxuan.module.goods.view.deprecatedvideo.DisallowInterceptLinearLayout;

public final class ControllerBannerBinding implements ViewBinding {
  /**
   * The view the lookups ran under; when created through inflate this is the caller's parent, not
   * a new view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final DisallowInterceptLinearLayout bottomContaniner;

  @NonNull
  public final TextView muteTv;

  @NonNull
  public final ImageView playIv;

  @NonNull
  public final ArcProgressbar progressBar;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView startIv;

  @NonNull
  public final ImageView switchFullScreen;

  @NonNull
  public final TextView tvDuration;

  /**
   * Private, so instances come only from bind, which passes each view only after checking it is
   * non-null.
   */
  private ControllerBannerBinding(@NonNull View rootView,
      @NonNull DisallowInterceptLinearLayout bottomContaniner, @NonNull TextView muteTv,
      @NonNull ImageView playIv, @NonNull ArcProgressbar progressBar, @NonNull SeekBar seekBar,
      @NonNull ImageView startIv, @NonNull ImageView switchFullScreen,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.bottomContaniner = bottomContaniner;
    this.muteTv = muteTv;
    this.playIv = playIv;
    this.progressBar = progressBar;
    this.seekBar = seekBar;
    this.startIv = startIv;
    this.switchFullScreen = switchFullScreen;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here, before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the layout's views to parent and
    // returns parent, which is why the result is dropped and parent itself is bound.
    inflater.inflate(R.layout.controller_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static ControllerBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the view that was
    // missing; if both mute_tv and seek_bar are absent, the message names mute_tv because it is
    // checked first.
    missingId: {
      id = R.id.bottom_contaniner;
      DisallowInterceptLinearLayout bottomContaniner = ViewBindings.findChildViewById(rootView, id);
      if (bottomContaniner == null) {
        break missingId;
      }

      id = R.id.mute_tv;
      TextView muteTv = ViewBindings.findChildViewById(rootView, id);
      if (muteTv == null) {
        break missingId;
      }

      id = R.id.play_iv;
      ImageView playIv = ViewBindings.findChildViewById(rootView, id);
      if (playIv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ArcProgressbar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.start_iv;
      ImageView startIv = ViewBindings.findChildViewById(rootView, id);
      if (startIv == null) {
        break missingId;
      }

      id = R.id.switch_full_screen;
      ImageView switchFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (switchFullScreen == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      return new ControllerBannerBinding(rootView, bottomContaniner, muteTv, playIv, progressBar,
          seekBar, startIv, switchFullScreen, tvDuration);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
