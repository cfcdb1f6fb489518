/*
 * Binds the photo item layout to an add image, the photo, a failure text and a mask view. The
 * inflate overloads inflate the layout and pass the root to bind, which may also be called
 * directly on an existing view. bind checks four ids in order and either returns a complete
 * binding or throws naming the first one it did not find.
 */
package com.netease.yxabstract.databinding;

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

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yxabstract.R;

public final class ItemViewPhotosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * An ImageView here, whereas the media photo and video bindings type the same id as a
   * LinearLayout.
   */
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final SimpleDraweeView sdvPhoto;

  @NonNull
  public final TextView tvFailPhoto;

  @NonNull
  public final View viewMaskPhoto;

  private ItemViewPhotosBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAdd,
      @NonNull SimpleDraweeView sdvPhoto, @NonNull TextView tvFailPhoto,
      @NonNull View viewMaskPhoto) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.sdvPhoto = sdvPhoto;
    this.tvFailPhoto = tvFailPhoto;
    this.viewMaskPhoto = viewMaskPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; when attachToParent is true the view is added
    // below, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_view_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPhotosBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child is reported by name.
    int id;
    missingId: {
      // Lookups search below rootView, so the root itself never matches; the order is iv_add,
      // sdv_photo, tv_fail_photo, view_mask_photo.
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.sdv_photo;
      // A view with this id that is not a SimpleDraweeView throws ClassCastException on assignment
      // instead of breaking out.
      SimpleDraweeView sdvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (sdvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_fail_photo;
      TextView tvFailPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvFailPhoto == null) {
        break missingId;
      }

      id = R.id.view_mask_photo;
      View viewMaskPhoto = ViewBindings.findChildViewById(rootView, id);
      if (viewMaskPhoto == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast even though all four children exist.
      return new ItemViewPhotosBinding((FrameLayout) rootView, ivAdd, sdvPhoto, tvFailPhoto,
          viewMaskPhoto);
    }
    // With iv_add present but sdv_photo absent, id still equals R.id.sdv_photo here, so the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
