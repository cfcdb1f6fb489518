/*
 * Binds the view_video_player_bottom_controller layout: a FrameLayout root holding a CustomSeekBar
 * and two time text views. Both inflate overloads end in bind. bind looks up the three children by
 * id in a fixed order and builds a holder only if all of them are present.
 */
package com.netease.yxabstract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.module.video.widget.CustomSeekBar;
import com.netease.yxabstract.R;

public final class ViewVideoPlayerBottomControllerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomSeekBar customeSeekbar;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvTotalTime;

  private ViewVideoPlayerBottomControllerBinding(@NonNull FrameLayout rootView,
      @NonNull CustomSeekBar customeSeekbar, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.customeSeekbar = customeSeekbar;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoPlayerBottomControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the root are not turned into layout params until
    // the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoPlayerBottomControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because this call does not attach, it returns the layout root, not parent, and bind needs
    // that root. parent only lends layout params. addView attaches the view afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_video_player_bottom_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoPlayerBottomControllerBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported.
    int id;
    // Each id is set before its lookup, so a break leaves id naming the missing view. For example,
    // a layout without tv_current_time reports that id, and tv_total_time is never looked up.
    missingId: {
      id = R.id.custome_seekbar;
      CustomSeekBar customeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (customeSeekbar == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new ViewVideoPlayerBottomControllerBinding((FrameLayout) rootView, customeSeekbar,
          tvCurrentTime, tvTotalTime);
    }
    // This runs only after a break. The failing id is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
