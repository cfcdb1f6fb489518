/*
 * Binds the record screen's bottom toolbar layout into one object holding final references to its
 * LinearLayout root and ten required child views: progress bars, operator areas, text labels and a
 * wave view. The two inflate overloads both end in bind, and bind can also be called on a view
 * inflated elsewhere. bind looks up the children in a fixed order and stops at the first one it
 * cannot find, so the exception names only that first missing id even when several are absent. The
 * private constructor sets every field once, so a binding's references never change after bind
 * returns.
 */
package com.netease.yxabstract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.module.image.video.view.HeartBeatView;
import com.netease.talnolor.module.image.video.view.MultiPartProgressView;
import com.netease.yanxuan.module.video.widget.BottomIndicatorVideoProgressBar;
import com.netease.yxabstract.R;

public final class ViewVideoRecordBottomToolBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomIndicatorVideoProgressBar recordPreviewProgressBar;

  @NonNull
  public final TextView videoRecordFakeButton;

  @NonNull
  public final MultiPartProgressView videoRecordHProgress;

  /**
   * Typed only as View, so callers get no widget-specific methods, and the layout may use any view
   * class for this id.
   */
  @NonNull
  public final View videoRecordLeftOperator;

  @NonNull
  public final FrameLayout videoRecordOuterCircleOperator;

  @NonNull
  public final TextView videoRecordPreviewIcon;

  @NonNull
  public final FrameLayout videoRecordPreviewOperator;

  @NonNull
  public final View videoRecordRightOperator;

  @NonNull
  public final TextView videoRecordTimeTips;

  @NonNull
  public final HeartBeatView videoRecordWave;

  private ViewVideoRecordBottomToolBarBinding(@NonNull LinearLayout rootView,
      @NonNull BottomIndicatorVideoProgressBar recordPreviewProgressBar,
      @NonNull TextView videoRecordFakeButton, @NonNull MultiPartProgressView videoRecordHProgress,
      @NonNull View videoRecordLeftOperator,
      @NonNull FrameLayout videoRecordOuterCircleOperator, @NonNull TextView videoRecordPreviewIcon,
      @NonNull FrameLayout videoRecordPreviewOperator, @NonNull View videoRecordRightOperator,
      @NonNull TextView videoRecordTimeTips, @NonNull HeartBeatView videoRecordWave) {
    this.rootView = rootView;
    this.recordPreviewProgressBar = recordPreviewProgressBar;
    this.videoRecordFakeButton = videoRecordFakeButton;
    this.videoRecordHProgress = videoRecordHProgress;
    this.videoRecordLeftOperator = videoRecordLeftOperator;
    this.videoRecordOuterCircleOperator = videoRecordOuterCircleOperator;
    this.videoRecordPreviewIcon = videoRecordPreviewIcon;
    this.videoRecordPreviewOperator = videoRecordPreviewOperator;
    this.videoRecordRightOperator = videoRecordRightOperator;
    this.videoRecordTimeTips = videoRecordTimeTips;
    this.videoRecordWave = videoRecordWave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoRecordBottomToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the XML root's layout_ attributes are dropped, because LayoutInflater
    // builds layout params only from a given parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoRecordBottomToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout's root rather than parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.view_video_record_bottom_tool_bar, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoRecordBottomToolBarBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id`, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.record_preview_progress_bar;
      // findChildViewById searches below rootView by id and hands back the declared type; a view
      // of another class under this id throws ClassCastException here instead of being reported as
      // missing.
      BottomIndicatorVideoProgressBar recordPreviewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (recordPreviewProgressBar == null) {
        break missingId;
      }

      id = R.id.video_record_fake_button;
      TextView videoRecordFakeButton = ViewBindings.findChildViewById(rootView, id);
      if (videoRecordFakeButton == null) {
        break missingId;
      }

      id = R.id.video_record_h_progress;
      MultiPartProgressView videoRecordHProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoRecordHProgress == null) {
        break missingId;
      }

      id = R.id.video_record_left_operator;
      View videoRecordLeftOperator = ViewBindings.findChildViewById(rootView, id);
      if (videoRecordLeftOperator == null) {
        break missingId;
      }

      id = R.id.video_record_outer_circle_operator;
      FrameLayout videoRecordOuterCircleOperator = ViewBindings.findChildViewById(rootView, id);
      if (videoRecordOuterCircleOperator == null) {
        break missingId;
      }

      id = R.id.video_record_preview_icon;
      TextView videoRecordPreviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoRecordPreviewIcon == null) {
        break missingId;
      }

      id = R.id.video_record_preview_operator;
      FrameLayout videoRecordPreviewOperator = ViewBindings.findChildViewById(rootView, id);
      if (videoRecordPreviewOperator == null) {
        break missingId;
      }

      id = R.id.video_record_right_operator;
      View videoRecordRightOperator = ViewBindings.findChildViewById(rootView, id);
      if (videoRecordRightOperator == null) {
        break missingId;
      }

      id = R.id.video_record_time_tips;
      TextView videoRecordTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (videoRecordTimeTips == null) {
        break missingId;
      }

      id = R.id.video_record_wave;
      HeartBeatView videoRecordWave = ViewBindings.findChildViewById(rootView, id);
      if (videoRecordWave == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's LinearLayout root; any other type throws
      // ClassCastException.
      return new ViewVideoRecordBottomToolBarBinding((LinearLayout) rootView,
          recordPreviewProgressBar, videoRecordFakeButton, videoRecordHProgress,
          videoRecordLeftOperator, videoRecordOuterCircleOperator, videoRecordPreviewIcon,
          videoRecordPreviewOperator, videoRecordRightOperator, videoRecordTimeTips,
          videoRecordWave);
    }
    // This line is reached only through a break, so id holds the first id not found: if the time
    // tips view is absent but all earlier ones exist, the message names video_record_time_tips and
    // the wave lookup never runs. getResourceName gives the name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
