/*
 * Binds the picked-video list item layout to typed final fields: a mask view, a thumbnail and a
 * duration text. Both inflate overloads inflate the layout and pass the root to bind. bind can
 * also be called on its own for a view that was inflated elsewhere. It looks up the children in
 * declaration order and throws on the first one that is absent, so a constructed instance has
 * every field set.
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

import com.netease.yanxuan.comp.font.YxTextView;
import com.netease.talnolor.share.view.SquareImageView;
import com.netease.yxabstract.R;

public final class ItemPickVideoListBinding implements ViewBinding {
  /**
   * Held as a FrameLayout because bind casts the root to that type; getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View mask;

  @NonNull
  public final SquareImageView sdvVideoThumb;

  @NonNull
  public final YxTextView tvVideoDuration;

  private ItemPickVideoListBinding(@NonNull FrameLayout rootView, @NonNull View mask,
      @NonNull SquareImageView sdvVideoThumb, @NonNull YxTextView tvVideoDuration) {
    this.rootView = rootView;
    this.mask = mask;
    this.sdvVideoThumb = sdvVideoThumb;
    this.tvVideoDuration = tvVideoDuration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without attaching
    // the view; attachment happens below instead, and it requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_pick_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickVideoListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child is reported by name.
    int id;
    missingId: {
      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.sdv_video_thumb;
      SquareImageView sdvVideoThumb = ViewBindings.findChildViewById(rootView, id);
      if (sdvVideoThumb == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      YxTextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, even after all three
      // children were found.
      return new ItemPickVideoListBinding((FrameLayout) rootView, mask, sdvVideoThumb,
          tvVideoDuration);
    }
    // Reached only through a break, with id still holding the lookup that failed; if mask is found
    // but sdv_video_thumb is not, getResourceName produces that id's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
