/*
 * Binds a ConstraintLayout-rooted floating card with a close button, a placeholder image, a
 * rounded container with a stroke overlay, a tag image and a YXVideoView. Both inflate overloads
 * hand the inflated view to bind. bind checks the children in a fixed order and throws at the
 * first missing id rather than returning a partial binding.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.explore.view.RoundCornerContainer;
import com.netease.yanxuan.module.video.core.YXVideoView;

/**
 * Typed references into view_home_live_float, with six required children. ivLiveHolderView and
 * liveTag are both SimpleDraweeView, and meldeBexRoundStroke is kept as a plain View.
 */
public final class ViewHomeMeldeBexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names do not match the ids they are bound to: this one is found by
   * R.id.iv_live_float_close, and meldeBexRoundContainer and meldeBexRoundStroke by the
   * live_float_round ids, so searching the layout by field name will not find them.
   */
  @NonNull
  public final ImageView ivMeldeBexClose;

  @NonNull
  public final SimpleDraweeView ivLiveHolderView;

  @NonNull
  public final RoundCornerContainer meldeBexRoundContainer;

  /**
   * Kept as a plain View, so only View methods are available without a cast, whatever class the
   * layout uses for this id.
   */
  @NonNull
  public final View meldeBexRoundStroke;

  @NonNull
  public final SimpleDraweeView liveTag;

  @NonNull
  public final YXVideoView viewVideo;

  private ViewHomeMeldeBexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMeldeBexClose, @NonNull SimpleDraweeView ivLiveHolderView,
      @NonNull RoundCornerContainer meldeBexRoundContainer, @NonNull View meldeBexRoundStroke,
      @NonNull SimpleDraweeView liveTag, @NonNull YXVideoView viewVideo) {
    this.rootView = rootView;
    this.ivMeldeBexClose = ivMeldeBexClose;
    this.ivLiveHolderView = ivLiveHolderView;
    this.meldeBexRoundContainer = meldeBexRoundContainer;
    this.meldeBexRoundStroke = meldeBexRoundStroke;
    this.liveTag = liveTag;
    this.viewVideo = viewVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeMeldeBexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeMeldeBexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the view is added by addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_home_live_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeMeldeBexBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are missing the error names only the
      // earliest, starting with the close button.
      id = R.id.iv_live_float_close;
      ImageView ivMeldeBexClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMeldeBexClose == null) {
        break missingId;
      }

      id = R.id.iv_live_holder_view;
      SimpleDraweeView ivLiveHolderView = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveHolderView == null) {
        break missingId;
      }

      id = R.id.live_float_round_container;
      RoundCornerContainer meldeBexRoundContainer = ViewBindings.findChildViewById(rootView, id);
      if (meldeBexRoundContainer == null) {
        break missingId;
      }

      id = R.id.live_float_round_stroke;
      View meldeBexRoundStroke = ViewBindings.findChildViewById(rootView, id);
      if (meldeBexRoundStroke == null) {
        break missingId;
      }

      id = R.id.live_tag;
      SimpleDraweeView liveTag = ViewBindings.findChildViewById(rootView, id);
      if (liveTag == null) {
        break missingId;
      }

      id = R.id.view_video;
      // This assignment fails with ClassCastException if a view of another class holds this id,
      // unlike the plain View lookup used for the stroke.
      YXVideoView viewVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewVideo == null) {
        break missingId;
      }

      // The root is cast only here, after all six children are found, so a root of another type
      // fails after the lookups rather than before them.
      return new ViewHomeMeldeBexBinding((ConstraintLayout) rootView, ivMeldeBexClose,
          ivLiveHolderView, meldeBexRoundContainer, meldeBexRoundStroke, liveTag, viewVideo);
    }
    // For example, if the first four children are found but live_tag is absent, id is
    // R.id.live_tag, the video view is never looked up, and the message names live_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
