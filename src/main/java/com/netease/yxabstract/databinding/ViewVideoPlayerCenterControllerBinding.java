/*
 * Adds the view_video_player_center_controller layout directly into a parent given by the caller
 * and binds its status image and replay text. The only inflate overload requires a parent: the
 * views go into it, and the parent itself becomes the binding's root. bind requires both children.
 */
package com.netease.yxabstract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yxabstract.R;

public final class ViewVideoPlayerCenterControllerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgVideoCenterStatus;

  @NonNull
  public final TextView tvVideoReplay;

  private ViewVideoPlayerCenterControllerBinding(@NonNull View rootView,
      @NonNull ImageView imgVideoCenterStatus, @NonNull TextView tvVideoReplay) {
    this.rootView = rootView;
    this.imgVideoCenterStatus = imgVideoCenterStatus;
    this.tvVideoReplay = tvVideoReplay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoPlayerCenterControllerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull does not stop a null at runtime, so this check fails early with a clear message
    // instead of failing later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, and its return value is not used.
    // bind receives parent, so getRoot later returns the caller's parent, not a view from the
    // layout.
    inflater.inflate(R.layout.view_video_player_center_controller, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVideoPlayerCenterControllerBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the absent view. Only the
    // first missing one is reported.
    missingId: {
      id = R.id.img_video_center_status;
      ImageView imgVideoCenterStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoCenterStatus == null) {
        break missingId;
      }

      id = R.id.tv_video_replay;
      TextView tvVideoReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoReplay == null) {
        break missingId;
      }

      // rootView is kept as the plain View it was given. No cast is made, so any View type is
      // accepted as the root.
      return new ViewVideoPlayerCenterControllerBinding(rootView, imgVideoCenterStatus,
          tvVideoReplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
