/*
 * Gives typed access to the views of the item_tangram_guesslike_video_view layout, including a
 * YXVideoView inside a RoundCornerContainer. The inflate overloads create the tree and pass its
 * root to bind, which resolves eight children by id and builds the binding through the private
 * constructor. Unlike the card bindings, the root is exposed only through getRoot, with no second
 * field aliasing it. A missing child makes bind throw before any binding exists.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.explore.view.RoundCornerContainer;
import com.netease.yanxuan.module.video.core.YXVideoView;

public final class ItemTangramGuesslikeVideoViewBinding implements ViewBinding {
  /**
   * Root of the item, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerContainer containerVideo;

  @NonNull
  public final ImageView ivLikeIcon;

  @NonNull
  public final ImageView ivVideoIcon;

  @NonNull
  public final SimpleDraweeView sdvVideoAvatar;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvVideoNickname;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final YXVideoView viewVideo;

  /**
   * Callable only from bind, so each argument has already passed its null check.
   */
  private ItemTangramGuesslikeVideoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerContainer containerVideo, @NonNull ImageView ivLikeIcon,
      @NonNull ImageView ivVideoIcon, @NonNull SimpleDraweeView sdvVideoAvatar,
      @NonNull TextView tvLikeCount, @NonNull TextView tvVideoNickname,
      @NonNull TextView tvVideoTitle, @NonNull YXVideoView viewVideo) {
    this.rootView = rootView;
    this.containerVideo = containerVideo;
    this.ivLikeIcon = ivLikeIcon;
    this.ivVideoIcon = ivVideoIcon;
    this.sdvVideoAvatar = sdvVideoAvatar;
    this.tvLikeCount = tvLikeCount;
    this.tvVideoNickname = tvVideoNickname;
    this.tvVideoTitle = tvVideoTitle;
    this.viewVideo = viewVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTangramGuesslikeVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent and leaves it unattached, for callers that add it to a
    // container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTangramGuesslikeVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; the parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.item_tangram_guesslike_video_view, parent, false);
    // A null parent with attachToParent set to true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTangramGuesslikeVideoViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The checks run in this order, so the first absent id in the sequence is the one named in
      // the exception.
      id = R.id.container_video;
      RoundCornerContainer containerVideo = ViewBindings.findChildViewById(rootView, id);
      if (containerVideo == null) {
        break missingId;
      }

      id = R.id.iv_like_icon;
      ImageView ivLikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeIcon == null) {
        break missingId;
      }

      id = R.id.iv_video_icon;
      ImageView ivVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoIcon == null) {
        break missingId;
      }

      id = R.id.sdv_video_avatar;
      SimpleDraweeView sdvVideoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sdvVideoAvatar == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_video_nickname;
      TextView tvVideoNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoNickname == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.view_video;
      YXVideoView viewVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewVideo == null) {
        break missingId;
      }

      // The root is cast only here; a non-ConstraintLayout root throws ClassCastException, even
      // after every child was found.
      return new ItemTangramGuesslikeVideoViewBinding((ConstraintLayout) rootView, containerVideo,
          ivLikeIcon, ivVideoIcon, sdvVideoAvatar, tvLikeCount, tvVideoNickname, tvVideoTitle,
          viewVideo);
    }
    // id holds the failed lookup. For example, if view_video is absent, the message ends with that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
