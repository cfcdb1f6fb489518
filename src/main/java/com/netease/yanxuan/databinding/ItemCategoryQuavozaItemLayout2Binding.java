/*
 * inflate creates the view tree and hands its root to bind. bind checks img before name and stops
 * at the first one it cannot find, so a layout missing both reports img. The holder is constructed
 * only once both lookups succeed.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

/**
 * Holds the image and name views of item_category_quavoza_item_layout2 under a LinearLayout root.
 * Both are required.
 */
public final class ItemCategoryQuavozaItemLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView img;

  @NonNull
  public final TextView name;

  private ItemCategoryQuavozaItemLayout2Binding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView img, @NonNull TextView name) {
    this.rootView = rootView;
    this.img = img;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryQuavozaItemLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryQuavozaItemLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToRoot to false keeps attachment under the flag below. When that flag is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_category_quavoza_item_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryQuavozaItemLayout2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.img;
      // Found anywhere below the root, not only among its direct children.
      SimpleDraweeView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, after both
      // lookups pass.
      return new ItemCategoryQuavozaItemLayout2Binding((LinearLayout) rootView, img, name);
    }
    // Builds the message from the resource name so it reads like package:id/img rather than an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
