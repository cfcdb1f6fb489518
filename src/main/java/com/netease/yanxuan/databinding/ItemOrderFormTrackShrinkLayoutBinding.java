/*
 * Wraps one inflated shrink-row layout whose root is a FrameLayout, and exposes its arrow image
 * and info text as typed fields. Callers either inflate the layout through one of the inflate
 * overloads, which then delegate to bind, or pass an already inflated view straight to bind.
 * Binding fails fast: the first required child that is not found raises a NullPointerException
 * naming that id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemOrderFormTrackShrinkLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgForMoreTrack;

  @NonNull
  public final FrameLayout shrinkLayout;

  @NonNull
  public final TextView tvShrinkInfo;

  private ItemOrderFormTrackShrinkLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgForMoreTrack, @NonNull FrameLayout shrinkLayout,
      @NonNull TextView tvShrinkInfo) {
    this.rootView = rootView;
    this.imgForMoreTrack = imgForMoreTrack;
    this.shrinkLayout = shrinkLayout;
    this.tvShrinkInfo = tvShrinkInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderFormTrackShrinkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderFormTrackShrinkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false so that the returned view is the layout's own
    // root, which bind needs; parent only supplies layout params. Passing attachToParent true with
    // a null parent fails at addView below.
    View root = inflater.inflate(R.layout.item_order_form_track_shrink_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderFormTrackShrinkLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_for_more_track;
      ImageView imgForMoreTrack = ViewBindings.findChildViewById(rootView, id);
      if (imgForMoreTrack == null) {
        break missingId;
      }

      FrameLayout shrinkLayout = (FrameLayout) rootView;

      id = R.id.tv_shrink_info;
      TextView tvShrinkInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvShrinkInfo == null) {
        break missingId;
      }

      return new ItemOrderFormTrackShrinkLayoutBinding((FrameLayout) rootView, imgForMoreTrack,
          shrinkLayout, tvShrinkInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
