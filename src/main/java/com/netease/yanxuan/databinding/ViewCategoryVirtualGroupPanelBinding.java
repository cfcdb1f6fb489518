/*
 * Binds the virtual group panel: a LinearLayout root holding foot_button and
 * virtual_group_container. It has the same two-child shape as the tab expand layout binding but
 * looks up foot_button first. So when both children are missing, this one reports foot_button.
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

public final class ViewCategoryVirtualGroupPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout footButton;

  @NonNull
  public final LinearLayout virtualGroupContainer;

  private ViewCategoryVirtualGroupPanelBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout footButton, @NonNull LinearLayout virtualGroupContainer) {
    this.rootView = rootView;
    this.footButton = footButton;
    this.virtualGroupContainer = virtualGroupContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCategoryVirtualGroupPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCategoryVirtualGroupPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the root its layout params from
    // parent, while leaving the attach step to this method. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_category_virtual_group_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCategoryVirtualGroupPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.foot_button;
      FrameLayout footButton = ViewBindings.findChildViewById(rootView, id);
      if (footButton == null) {
        break missingId;
      }

      // Reached only after foot_button was found. A miss here leaves id as
      // R.id.virtual_group_container for the message.
      id = R.id.virtual_group_container;
      LinearLayout virtualGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (virtualGroupContainer == null) {
        break missingId;
      }

      return new ViewCategoryVirtualGroupPanelBinding((LinearLayout) rootView, footButton,
          virtualGroupContainer);
    }
    // getResourceName receives the int id kept from the failed step and produces the readable name
    // appended to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
