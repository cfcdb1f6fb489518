/*
 * Wraps a layout whose FrameLayout root has no children bound by ID, so the binding carries only
 * that root view.
 */
package com.netease.yxabstract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yxabstract.R;

public final class ItemCameraGalleryEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemCameraGalleryEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraGalleryEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraGalleryEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_camera_gallery_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraGalleryEmptyBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is this explicit null test on the root. A root
    // that is not a FrameLayout fails later at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCameraGalleryEmptyBinding((FrameLayout) rootView);
  }
}
