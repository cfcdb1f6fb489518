/*
 * Maps the short-video item layout, whose root is a LinearLayout, to typed references for its seek
 * bar, time text, error panel parts, bottom panel and video view. Callers use either inflate
 * overload or call bind on a view that is already inflated. Both inflate paths end in bind, which
 * does every lookup and is the only caller of the private constructor. A finished binding
 * therefore holds a non-null, final reference to each of the eight child views plus the root.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.video.core.YXVideoView;

@SuppressWarnings("all")
public final class ItemYxShortVideoViewholerBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so a root of any other
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar controllerSeekBar;

  @NonNull
  public final TextView controllerTimeTv;

  @NonNull
  public final TextView errorDesc;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final Button errorRetryBtn;

  @NonNull
  public final ConstraintLayout errorView;

  @NonNull
  public final LinearLayout videoBottomPanel;

  @NonNull
  public final YXVideoView videoView;

  private ItemYxShortVideoViewholerBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar controllerSeekBar, @NonNull TextView controllerTimeTv,
      @NonNull TextView errorDesc, @NonNull ImageView errorIcon, @NonNull Button errorRetryBtn,
      @NonNull ConstraintLayout errorView, @NonNull LinearLayout videoBottomPanel,
      @NonNull YXVideoView videoView) {
    this.rootView = rootView;
    this.controllerSeekBar = controllerSeekBar;
    this.controllerTimeTv = controllerTimeTv;
    this.errorDesc = errorDesc;
    this.errorIcon = errorIcon;
    this.errorRetryBtn = errorRetryBtn;
    this.errorView = errorView;
    this.videoBottomPanel = videoBottomPanel;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYxShortVideoViewholerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYxShortVideoViewholerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root the parent's layout params, but inflate
    // returns the new root instead of parent. The separate addView attaches it only when asked. If
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_yx_short_video_viewholer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYxShortVideoViewholerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding exactly the absent
    // view's id. Lookups run in the order shown, and only the first absent one is reported. For
    // example, if error_icon is missing, the seek bar, time and description lookups succeed, and
    // the break exits with id set to error_icon.
    missingId: {
      id = com.netease.yanxuan.R.id.controller_seek_bar;
      SeekBar controllerSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (controllerSeekBar == null) {
        break missingId;
      }

      id = com.netease.yanxuan.R.id.controller_time_tv;
      TextView controllerTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (controllerTimeTv == null) {
        break missingId;
      }

      id = com.netease.yanxuan.R.id.error_desc;
      TextView errorDesc = ViewBindings.findChildViewById(rootView, id);
      if (errorDesc == null) {
        break missingId;
      }

      id = com.netease.yanxuan.R.id.error_icon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = com.netease.yanxuan.R.id.error_retry_btn;
      Button errorRetryBtn = ViewBindings.findChildViewById(rootView, id);
      if (errorRetryBtn == null) {
        break missingId;
      }

      id = com.netease.yanxuan.R.id.error_view;
      ConstraintLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = com.netease.yanxuan.R.id.video_bottom_panel;
      LinearLayout videoBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (videoBottomPanel == null) {
        break missingId;
      }

      id = com.netease.yanxuan.R.id.video_view;
      YXVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ItemYxShortVideoViewholerBinding((LinearLayout) rootView, controllerSeekBar,
          controllerTimeTv, errorDesc, errorIcon, errorRetryBtn, errorView, videoBottomPanel,
          videoView);
    }
    // This is reached only through a break. It turns the failing numeric id into its resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
