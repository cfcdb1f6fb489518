/*
 * Wraps the view_resize_videoview layout, whose FrameLayout root doubles as the video container
 * and holds a required TextureView. bind reuses the root for videoContainer and looks up only the
 * texture view; inflate creates the tree, attaches it if asked, and binds it.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewResizeVideoviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final TextureView videoView;

  private ViewResizeVideoviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout videoContainer, @NonNull TextureView videoView) {
    this.rootView = rootView;
    this.videoContainer = videoContainer;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResizeVideoviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Cast rather than looked up, because the child search never tests the root itself; a root
      // of another type throws ClassCastException before any lookup.
      FrameLayout videoContainer = (FrameLayout) rootView;

      id = R.id.video_view;
      // The only lookup, so a failure always names video_view.
      TextureView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ViewResizeVideoviewBinding((FrameLayout) rootView, videoContainer, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewResizeVideoviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResizeVideoviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; parent, if given, only supplies layout params until the
    // addView below.
    View root = inflater.inflate(R.layout.view_resize_videoview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
