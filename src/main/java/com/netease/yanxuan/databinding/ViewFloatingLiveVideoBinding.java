/*
 * Binds the floating live-video layout: a FrameLayout root holding a close-button image, a video
 * FrameLayout and a RoundCornerContainer. Both inflate overloads end in bind, which looks the
 * three children up in order and throws an exception naming the first id not found.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.explore.view.RoundCornerContainer;

public final class ViewFloatingLiveVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final FrameLayout flVideo;

  /**
   * Filled from the view with id live_float_round_container. The field name and the id differ, so
   * search for the id when tracing this view in the layout.
   */
  @NonNull
  public final RoundCornerContainer meldeBexRoundContainer;

  private ViewFloatingLiveVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull FrameLayout flVideo, @NonNull RoundCornerContainer meldeBexRoundContainer) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.flVideo = flVideo;
    this.meldeBexRoundContainer = meldeBexRoundContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatingLiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatingLiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. With attachToParent true, parent must be non-null,
    // since the root is then added to it with addView.
    View root = inflater.inflate(R.layout.view_floating_live_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatingLiveVideoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The label lets any failed lookup jump past the return to the throw with id still set to the
    // view that was missing.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.live_float_round_container;
      RoundCornerContainer meldeBexRoundContainer = ViewBindings.findChildViewById(rootView, id);
      if (meldeBexRoundContainer == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; rootView must be a FrameLayout or
      // the cast throws.
      return new ViewFloatingLiveVideoBinding((FrameLayout) rootView, btnClose, flVideo,
          meldeBexRoundContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
