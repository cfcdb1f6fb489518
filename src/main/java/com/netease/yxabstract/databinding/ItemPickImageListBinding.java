/*
 * Binds an image picker grid cell, rooted in a RelativeLayout, that holds a CheckBox, an inner
 * RelativeLayout container, a SimpleDraweeView and an overlay View. Both inflate overloads end in
 * bind, which looks up the four children by ID in order and throws naming the first one missing.
 * When every child is found, bind returns a binding whose fields are all non-null.
 */
package com.netease.yxabstract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yxabstract.R;

public final class ItemPickImageListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbPickImage;

  /**
   * Found by its own ID as a descendant of the root, so it is a separate view from rootView even
   * though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rlContainerPickImage;

  @NonNull
  public final SimpleDraweeView sdvPicPickImage;

  @NonNull
  public final View viewOverlayPickImage;

  private ItemPickImageListBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbPickImage,
      @NonNull RelativeLayout rlContainerPickImage, @NonNull SimpleDraweeView sdvPicPickImage,
      @NonNull View viewOverlayPickImage) {
    this.rootView = rootView;
    this.cbPickImage = cbPickImage;
    this.rlContainerPickImage = rlContainerPickImage;
    this.sdvPicPickImage = sdvPicPickImage;
    this.viewOverlayPickImage = viewOverlayPickImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The cell is inflated unattached and added only on request, so bind always gets the cell
    // root. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_pick_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickImageListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the first absent child.
    // For example, if cb_pick_image and rl_container_pick_image are found but sdv_pic_pick_image
    // is not, the message names sdv_pic_pick_image and the overlay is not checked.
    missingId: {
      id = R.id.cb_pick_image;
      CheckBox cbPickImage = ViewBindings.findChildViewById(rootView, id);
      if (cbPickImage == null) {
        break missingId;
      }

      id = R.id.rl_container_pick_image;
      RelativeLayout rlContainerPickImage = ViewBindings.findChildViewById(rootView, id);
      if (rlContainerPickImage == null) {
        break missingId;
      }

      id = R.id.sdv_pic_pick_image;
      SimpleDraweeView sdvPicPickImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvPicPickImage == null) {
        break missingId;
      }

      id = R.id.view_overlay_pick_image;
      View viewOverlayPickImage = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlayPickImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; a root of any other type throws
      // ClassCastException.
      return new ItemPickImageListBinding((RelativeLayout) rootView, cbPickImage,
          rlContainerPickImage, sdvPicPickImage, viewOverlayPickImage);
    }
    // Reached only by a break; getResourceName turns the failing id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
