/*
 * Wraps the camera pick-image item layout, whose RelativeLayout root is also its only exposed
 * view. bind therefore does no child lookup; it checks for null and casts.
 */
package com.netease.yxabstract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yxabstract.R;

public final class ItemTakePhotoPickImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final RelativeLayout viewCameraPickImage;

  private ItemTakePhotoPickImageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout viewCameraPickImage) {
    this.rootView = rootView;
    this.viewCameraPickImage = viewCameraPickImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTakePhotoPickImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTakePhotoPickImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_take_photo_pick_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTakePhotoPickImageBinding bind(@NonNull View rootView) {
    // The annotation is not checked at runtime, so this explicit check gives a null argument an
    // exception that names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as viewCameraPickImage, and a root that is not a RelativeLayout throws
    // ClassCastException here.
    RelativeLayout viewCameraPickImage = (RelativeLayout) rootView;

    return new ItemTakePhotoPickImageBinding((RelativeLayout) rootView, viewCameraPickImage);
  }
}
