/*
 * Binds the category tab expand layout: a LinearLayout root holding category_expand_container and
 * foot_button. inflate builds the view tree and delegates to bind. bind resolves the two children
 * in that order and stops at the first one missing. The holder only keeps references to the views
 * it found.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewCategoryTabExpandLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout categoryExpandContainer;

  @NonNull
  public final FrameLayout footButton;

  private ViewCategoryTabExpandLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout categoryExpandContainer, @NonNull FrameLayout footButton) {
    this.rootView = rootView;
    this.categoryExpandContainer = categoryExpandContainer;
    this.footButton = footButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCategoryTabExpandLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCategoryTabExpandLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to get layout params for the root, and attaching is done manually
    // afterward. Calling this with attachToParent true and a null parent therefore throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_category_tab_expand_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCategoryTabExpandLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw with id still set to the missing view. Example: if
    // the container is found but foot_button is not, id is R.id.foot_button and the message ends
    // with its full resource name in package:id/foot_button form.
    missingId: {
      id = R.id.category_expand_container;
      LinearLayout categoryExpandContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryExpandContainer == null) {
        break missingId;
      }

      id = R.id.foot_button;
      FrameLayout footButton = ViewBindings.findChildViewById(rootView, id);
      if (footButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the bound view is not a LinearLayout.
      return new ViewCategoryTabExpandLayoutBinding((LinearLayout) rootView,
          categoryExpandContainer, footButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
