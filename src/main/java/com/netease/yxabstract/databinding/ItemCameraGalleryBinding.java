/*
 * Binds a camera gallery cell, rooted in a FrameLayout, that holds a delete button, a photo view
 * and a mark image. Both inflate overloads delegate to bind, which checks the three child IDs in
 * order and throws naming the first one missing. Otherwise it returns a binding whose fields are
 * all non-null.
 */
package com.netease.yxabstract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yxabstract.R;

public final class ItemCameraGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final SimpleDraweeView photo;

  @NonNull
  public final ImageView photoMark;

  private ItemCameraGalleryBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnDelete,
      @NonNull SimpleDraweeView photo, @NonNull ImageView photoMark) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.photo = photo;
    this.photoMark = photoMark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the view when asked, so bind always works on the cell
    // root. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_camera_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraGalleryBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a break jumps out, id holds the failing ID. For
    // example, with btn_delete and photo present but photo_mark absent, the exception names
    // photo_mark.
    missingId: {
      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.photo;
      SimpleDraweeView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.photo_mark;
      ImageView photoMark = ViewBindings.findChildViewById(rootView, id);
      if (photoMark == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ItemCameraGalleryBinding((FrameLayout) rootView, btnDelete, photo, photoMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
