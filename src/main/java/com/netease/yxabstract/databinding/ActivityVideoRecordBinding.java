/*
 * Holds typed references to the views of the video recording screen, each looked up once by id.
 * inflate builds the tree from R.layout.activity_video_record and hands its root to bind. bind
 * finds seven child views in a fixed order and passes them, with the root, to the private
 * constructor. If any lookup fails, bind throws rather than return a partial object, so every
 * public field is non-null in any instance.
 */
package com.netease.yxabstract.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.talnolor.module.image.video.view.RecordPreviewVideoView;
import com.netease.talnolor.module.image.video.view.VideoRecordBottomCtrl;
import com.netease.yanxuan.module.image.video.view.VideoRecordTopToolBar;
import com.netease.yxabstract.R;

public final class ActivityVideoRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecordPreviewVideoView mergedVideoPreview;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final FrameLayout videoPreviewContainer;

  @NonNull
  public final VideoRecordBottomCtrl videoRecordBottomBar;

  @NonNull
  public final VideoRecordTopToolBar videoRecordTopBar;

  @NonNull
  public final SurfaceView videoSurfaceView;

  @NonNull
  public final View whiteMask;

  /**
   * Private, so instances come only from bind, after each view has been found.
   */
  private ActivityVideoRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull RecordPreviewVideoView mergedVideoPreview, @NonNull FrameLayout previewContainer,
      @NonNull FrameLayout videoPreviewContainer,
      @NonNull VideoRecordBottomCtrl videoRecordBottomBar,
      @NonNull VideoRecordTopToolBar videoRecordTopBar, @NonNull SurfaceView videoSurfaceView,
      @NonNull View whiteMask) {
    this.rootView = rootView;
    this.mergedVideoPreview = mergedVideoPreview;
    this.previewContainer = previewContainer;
    this.videoPreviewContainer = videoPreviewContainer;
    this.videoRecordBottomBar = videoRecordBottomBar;
    this.videoRecordTopBar = videoRecordTopBar;
    this.videoSurfaceView = videoSurfaceView;
    this.whiteMask = whiteMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater does not turn the layout root's layout_* attributes into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view below, so root is the layout root itself;
    // attaching inside inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_video_record, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoRecordBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.merged_video_preview;
      RecordPreviewVideoView mergedVideoPreview = ViewBindings.findChildViewById(rootView, id);
      if (mergedVideoPreview == null) {
        break missingId;
      }

      id = R.id.preview_container;
      FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.video_preview_container;
      FrameLayout videoPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoPreviewContainer == null) {
        break missingId;
      }

      id = R.id.video_record_bottom_bar;
      VideoRecordBottomCtrl videoRecordBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (videoRecordBottomBar == null) {
        break missingId;
      }

      id = R.id.video_record_top_bar;
      VideoRecordTopToolBar videoRecordTopBar = ViewBindings.findChildViewById(rootView, id);
      if (videoRecordTopBar == null) {
        break missingId;
      }

      id = R.id.video_surface_view;
      SurfaceView videoSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (videoSurfaceView == null) {
        break missingId;
      }

      id = R.id.white_mask;
      View whiteMask = ViewBindings.findChildViewById(rootView, id);
      if (whiteMask == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityVideoRecordBinding((RelativeLayout) rootView, mergedVideoPreview,
          previewContainer, videoPreviewContainer, videoRecordBottomBar, videoRecordTopBar,
          videoSurfaceView, whiteMask);
    }
    // Only the first missing id in lookup order is reported. getResourceName returns
    // package:type/entry, so a missing white_mask gives a message ending in id/white_mask.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
