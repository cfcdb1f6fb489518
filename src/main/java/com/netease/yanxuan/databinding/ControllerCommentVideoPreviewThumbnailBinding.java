/*
 * Binds the three views of the comment video preview thumbnail controller to typed fields. inflate
 * places the layout's views inside the caller's parent and binds that parent, which therefore
 * serves as the root. bind requires the load progress, the play icon and the playback progress bar
 * in that order and throws a NullPointerException naming the first one that is absent.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;

public final class ControllerCommentVideoPreviewThumbnailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ArcProgressbar commentVideoLoadProgress;

  @NonNull
  public final ImageView commentVideoPlayIcon;

  @NonNull
  public final ProgressBar commentVideoPlaybackProgressBar;

  private ControllerCommentVideoPreviewThumbnailBinding(@NonNull View rootView,
      @NonNull ArcProgressbar commentVideoLoadProgress, @NonNull ImageView commentVideoPlayIcon,
      @NonNull ProgressBar commentVideoPlaybackProgressBar) {
    this.rootView = rootView;
    this.commentVideoLoadProgress = commentVideoLoadProgress;
    this.commentVideoPlayIcon = commentVideoPlayIcon;
    this.commentVideoPlaybackProgressBar = commentVideoPlaybackProgressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerCommentVideoPreviewThumbnailBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with a clear message, since @NonNull is not checked at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate with a non-null root attaches the views to parent, so parent is the
    // view to bind.
    inflater.inflate(R.layout.controller_comment_video_preview_thumbnail, parent);
    return bind(parent);
  }

  @NonNull
  public static ControllerCommentVideoPreviewThumbnailBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the code after the block report exactly which view was
    // missing.
    missingId: {
      id = R.id.comment_video_load_progress;
      ArcProgressbar commentVideoLoadProgress = ViewBindings.findChildViewById(rootView, id);
      if (commentVideoLoadProgress == null) {
        break missingId;
      }

      id = R.id.comment_video_play_icon;
      ImageView commentVideoPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentVideoPlayIcon == null) {
        break missingId;
      }

      id = R.id.comment_video_playback_progress_bar;
      ProgressBar commentVideoPlaybackProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (commentVideoPlaybackProgressBar == null) {
        break missingId;
      }

      return new ControllerCommentVideoPreviewThumbnailBinding(rootView, commentVideoLoadProgress,
          commentVideoPlayIcon, commentVideoPlaybackProgressBar);
    }
    // Example: if comment_video_play_icon is absent, id still equals that ID here and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
