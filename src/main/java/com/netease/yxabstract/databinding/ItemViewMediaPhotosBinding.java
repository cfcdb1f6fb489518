/*
 * Binds the media photo item layout to six children: delete controls, an add view, the photo, a
 * failure text and a mask. The inflate overloads inflate the layout and delegate to bind. bind
 * looks up each id in declaration order and builds the binding only if all six exist; otherwise it
 * throws naming the first absent id. The fields are final and public, so callers read the views
 * directly and cannot reassign them.
 */
package com.netease.yxabstract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yxabstract.R;

public final class ItemViewMediaPhotosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView deleteOne;

  @NonNull
  public final FrameLayout deleteOneContainer;

  /**
   * Typed as LinearLayout in this layout, whereas the ImageView field of the same name in
   * ItemViewPhotosBinding has a different type.
   */
  @NonNull
  public final LinearLayout ivAdd;

  @NonNull
  public final SimpleDraweeView sdvPhoto;

  @NonNull
  public final TextView tvFailPhoto;

  @NonNull
  public final View viewMaskPhoto;

  private ItemViewMediaPhotosBinding(@NonNull FrameLayout rootView, @NonNull TextView deleteOne,
      @NonNull FrameLayout deleteOneContainer, @NonNull LinearLayout ivAdd,
      @NonNull SimpleDraweeView sdvPhoto, @NonNull TextView tvFailPhoto,
      @NonNull View viewMaskPhoto) {
    this.rootView = rootView;
    this.deleteOne = deleteOne;
    this.deleteOneContainer = deleteOneContainer;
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
  public static ItemViewMediaPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewMediaPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_view_media_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewMediaPhotosBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child is reported by name.
    int id;
    missingId: {
      // findChildViewById searches the descendants of rootView, not rootView itself, so none of
      // these ids can resolve to the root.
      id = R.id.delete_one;
      TextView deleteOne = ViewBindings.findChildViewById(rootView, id);
      if (deleteOne == null) {
        break missingId;
      }

      id = R.id.delete_one_container;
      FrameLayout deleteOneContainer = ViewBindings.findChildViewById(rootView, id);
      if (deleteOneContainer == null) {
        break missingId;
      }

      id = R.id.iv_add;
      LinearLayout ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.sdv_photo;
      // The lookup's return type is inferred from the variable, so a view with this id but of
      // another class throws ClassCastException on assignment rather than returning null.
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

      // This is reached only when all six lookups succeeded; the root must be a FrameLayout or the
      // cast throws.
      return new ItemViewMediaPhotosBinding((FrameLayout) rootView, deleteOne, deleteOneContainer,
          ivAdd, sdvPhoto, tvFailPhoto, viewMaskPhoto);
    }
    // id holds the failed lookup; if delete_one and delete_one_container exist but iv_add does
    // not, the message names iv_add and the later three ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
