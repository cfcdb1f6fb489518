/*
 * Binds the item_comment_slider_video_view layout, a PhotoTransitionLayout root holding one
 * YXVideoView with ID video_view. The inflate overloads build the tree, optionally add it to a
 * parent, and call bind; bind returns a binding only when video_view is found and otherwise throws
 * a NullPointerException naming the missing ID.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.frescophotoview.transition.PhotoTransitionLayout;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.video.core.YXVideoView;

public final class ItemCommentSliderVideoViewBinding implements ViewBinding {
  @NonNull
  private final PhotoTransitionLayout rootView;

  @NonNull
  public final YXVideoView videoView;

  private ItemCommentSliderVideoViewBinding(@NonNull PhotoTransitionLayout rootView,
      @NonNull YXVideoView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public PhotoTransitionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentSliderVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentSliderVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_comment_slider_video_view, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, where a null parent would throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentSliderVideoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.video_view;
      YXVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // A root of any class other than PhotoTransitionLayout makes this cast throw
      // ClassCastException.
      return new ItemCommentSliderVideoViewBinding((PhotoTransitionLayout) rootView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
