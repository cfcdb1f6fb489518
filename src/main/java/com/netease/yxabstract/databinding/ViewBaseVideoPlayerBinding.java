/*
 * Binds the view_base_video_player layout, a FrameLayout root holding a TextureVideoView and a
 * mask view. inflate creates the tree and defers to bind. bind finds the video view, takes the
 * root as rlPlayer, then finds the mask, and returns a holder only when both children exist.
 * rlPlayer and getRoot refer to the same FrameLayout.
 */
package com.netease.yxabstract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.module.video.widget.TextureVideoView;
import com.netease.yxabstract.R;

public final class ViewBaseVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextureVideoView customeVideoView;

  @NonNull
  public final FrameLayout rlPlayer;

  @NonNull
  public final View videoMask;

  private ViewBaseVideoPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull TextureVideoView customeVideoView, @NonNull FrameLayout rlPlayer,
      @NonNull View videoMask) {
    this.rootView = rootView;
    this.customeVideoView = customeVideoView;
    this.rlPlayer = rlPlayer;
    this.videoMask = videoMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBaseVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBaseVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, which bind requires, and not the
    // parent.
    View root = inflater.inflate(R.layout.view_base_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBaseVideoPlayerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.custome_video_view;
      TextureVideoView customeVideoView = ViewBindings.findChildViewById(rootView, id);
      if (customeVideoView == null) {
        break missingId;
      }

      // rlPlayer is the root itself, so it needs no lookup and no id. It sits between the two
      // lookups and cannot cause the missing-view exception, though a non-FrameLayout root fails
      // here with ClassCastException.
      FrameLayout rlPlayer = (FrameLayout) rootView;

      id = R.id.video_mask;
      // videoMask is typed as plain View, so any view class under video_mask is accepted.
      View videoMask = ViewBindings.findChildViewById(rootView, id);
      if (videoMask == null) {
        break missingId;
      }

      return new ViewBaseVideoPlayerBinding((FrameLayout) rootView, customeVideoView, rlPlayer,
          videoMask);
    }
    // id holds whichever lookup failed last: custome_video_view if the video view is absent,
    // otherwise video_mask.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
