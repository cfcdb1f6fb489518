/*
 * Binds the media video item layout to seven children. These are the same six as the media photo
 * item plus a play image, sdv_video_play. Both inflate overloads end in bind, which checks each id
 * in declaration order and throws on the first absent one. Every constructed instance therefore
 * holds a non-null value in every field.
 */
package com.netease.yxabstract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yxabstract.R;

public final class ItemViewMeidaVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView deleteOne;

  @NonNull
  public final FrameLayout deleteOneContainer;

  @NonNull
  public final LinearLayout ivAdd;

  @NonNull
  public final SimpleDraweeView sdvPhoto;

  /**
   * An ImageView, unlike sdvPhoto, which is a SimpleDraweeView.
   */
  @NonNull
  public final ImageView sdvVideoPlay;

  @NonNull
  public final TextView tvFailPhoto;

  @NonNull
  public final View viewMaskPhoto;

  private ItemViewMeidaVideoBinding(@NonNull FrameLayout rootView, @NonNull TextView deleteOne,
      @NonNull FrameLayout deleteOneContainer, @NonNull LinearLayout ivAdd,
      @NonNull SimpleDraweeView sdvPhoto, @NonNull ImageView sdvVideoPlay,
      @NonNull TextView tvFailPhoto, @NonNull View viewMaskPhoto) {
    this.rootView = rootView;
    this.deleteOne = deleteOne;
    this.deleteOneContainer = deleteOneContainer;
    this.ivAdd = ivAdd;
    this.sdvPhoto = sdvPhoto;
    this.sdvVideoPlay = sdvVideoPlay;
    this.tvFailPhoto = tvFailPhoto;
    this.viewMaskPhoto = viewMaskPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewMeidaVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewMeidaVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params during inflation; adding to it is done explicitly
    // afterward and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_meida_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewMeidaVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child is reported by name.
    int id;
    missingId: {
      // The lookups run from delete_one down to view_mask_photo, and each null result breaks out
      // at once, so later ids are not checked.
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
      SimpleDraweeView sdvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (sdvPhoto == null) {
        break missingId;
      }

      // Checked between sdv_photo and tv_fail_photo; a layout that lacks only this id fails here,
      // and the message names sdv_video_play.
      id = R.id.sdv_video_play;
      // The generic lookup casts to the declared variable type, so a view with this id that is not
      // an ImageView throws ClassCastException here.
      ImageView sdvVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (sdvVideoPlay == null) {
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

      // All seven children were found; the root must still be a FrameLayout, or this cast throws
      // ClassCastException.
      return new ItemViewMeidaVideoBinding((FrameLayout) rootView, deleteOne, deleteOneContainer,
          ivAdd, sdvPhoto, sdvVideoPlay, tvFailPhoto, viewMaskPhoto);
    }
    // getResourceName turns the id left by the failed step into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
