/*
 * inflate builds the layout, optionally adds it to a parent, and hands the tree to bind. bind
 * looks up the image and then the name by id. On success the binding's fields point at the live
 * views; a missing view ends in an exception naming its id.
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
 * Holds the image and name views of the item_category_quavoza_item_layout layout under a
 * LinearLayout root.
 */
public final class ItemCategoryQuavozaItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView img;

  @NonNull
  public final TextView name;

  private ItemCategoryQuavozaItemLayoutBinding(@NonNull LinearLayout rootView,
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
  public static ItemCategoryQuavozaItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryQuavozaItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with parent used only for layout params. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_category_quavoza_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryQuavozaItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // img is looked up first, so when both views are absent the error names img.
      id = R.id.img;
      SimpleDraweeView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemCategoryQuavozaItemLayoutBinding((LinearLayout) rootView, img, name);
    }
    // Only reached through a break, when id holds the id that was not found. The message then ends
    // in id/img or id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
