/*
 * Binds a FrameLayout-rooted player layout that holds a TextureVideoView, an ArcProgressbar and
 * the root frame itself. Inflation always ends in bind, which resolves the two children by id in
 * order. It stops at the first one that is absent and throws naming it; otherwise it returns a
 * binding whose fields stay fixed for its lifetime.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;
import com.netease.yanxuan.module.video.widget.TextureVideoView;

public final class ViewDiscoveryPreviewVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextureVideoView commentPreviewVideo;

  @NonNull
  public final ArcProgressbar pbCommentPreviewVideo;

  /**
   * Holds the same object as the root, exposed under a second name rather than looked up.
   */
  @NonNull
  public final FrameLayout rlPlayer;

  private ViewDiscoveryPreviewVideoPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull TextureVideoView commentPreviewVideo,
      @NonNull ArcProgressbar pbCommentPreviewVideo, @NonNull FrameLayout rlPlayer) {
    this.rootView = rootView;
    this.commentPreviewVideo = commentPreviewVideo;
    this.pbCommentPreviewVideo = pbCommentPreviewVideo;
    this.rlPlayer = rlPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscoveryPreviewVideoPlayerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiscoveryPreviewVideoPlayerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params without attaching. Attachment happens
    // next, only when asked, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_discovery_preview_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiscoveryPreviewVideoPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, so if both children are absent the message names
    // comment_preview_video, the first one tried.
    missingId: {
      TextureVideoView commentPreviewVideo = ViewBindings.findChildViewById(rootView, id = R.id.comment_preview_video);
      if (commentPreviewVideo == null) {
        break missingId;
      }

      ArcProgressbar pbCommentPreviewVideo = ViewBindings.findChildViewById(rootView, id = R.id.pb_comment_preview_video);
      if (pbCommentPreviewVideo == null) {
        break missingId;
      }

      // rlPlayer is taken from the root itself rather than searched for, so it can never cause the
      // missing-view exception; the cast requires the root to be a FrameLayout.
      FrameLayout rlPlayer = (FrameLayout) rootView;

      return new ViewDiscoveryPreviewVideoPlayerBinding((FrameLayout) rootView, commentPreviewVideo,
          pbCommentPreviewVideo, rlPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
