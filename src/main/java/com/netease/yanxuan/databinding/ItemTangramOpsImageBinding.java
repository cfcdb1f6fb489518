/*
 * Builds or wraps the item_tangram_ops_image layout, whose FrameLayout root holds one
 * SimpleDraweeView; inflate builds the tree and bind checks for sdv_ops_image, throwing with its
 * resource name when it is absent.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemTangramOpsImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvOpsImage;

  private ItemTangramOpsImageBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView sdvOpsImage) {
    this.rootView = rootView;
    this.sdvOpsImage = sdvOpsImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTangramOpsImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout attributes are not turned into layout params, so
    // the caller supplies them when adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTangramOpsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tangram_ops_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTangramOpsImageBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, so a missing one can be named in the error.
    int id;
    // With a single lookup the labeled block is still the one route to the error path, so id can
    // only be R.id.sdv_ops_image when the throw below is reached.
    missingId: {
      id = R.id.sdv_ops_image;
      SimpleDraweeView sdvOpsImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvOpsImage == null) {
        break missingId;
      }

      // This root is cast to FrameLayout, not ConstraintLayout, so a root of any other type throws
      // ClassCastException here.
      return new ItemTangramOpsImageBinding((FrameLayout) rootView, sdvOpsImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
