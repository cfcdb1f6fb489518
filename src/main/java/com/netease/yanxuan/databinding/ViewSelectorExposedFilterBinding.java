/*
 * Gives typed access to the exposed filter layout, whose root is an ExposedAttrFilterView
 * containing a constraint container, an arrow image and a checkable text view. inflate builds the
 * layout, adds it to the parent only on request, and then hands the result to bind. bind finds the
 * children by ID in order and throws on the first absent one. The root is also exposed a second
 * time through a public field.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

/** View selector exposed filter for ViewBinding. */
public final class ViewSelectorExposedFilterBinding implements ViewBinding {
  @NonNull
  private final com.netease.yanxuan.module.selector.view.ExposedAttrFilterView rootView;

  @NonNull
  public final ConstraintLayout ffFilterGroupContainer;

  @NonNull
  public final com.netease.yanxuan.module.selector.view.ExposedAttrFilterView ffFilterGroupRootContainer;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final CheckedTextView tvFilterGroup;

  private ViewSelectorExposedFilterBinding(
      @NonNull com.netease.yanxuan.module.selector.view.ExposedAttrFilterView rootView,
      @NonNull ConstraintLayout ffFilterGroupContainer,
      @NonNull com.netease.yanxuan.module.selector.view.ExposedAttrFilterView ffFilterGroupRootContainer,
      @NonNull ImageView ivArrow,
      @NonNull CheckedTextView tvFilterGroup) {
    this.rootView = rootView;
    this.ffFilterGroupContainer = ffFilterGroupContainer;
    this.ffFilterGroupRootContainer = ffFilterGroupRootContainer;
    this.ivArrow = ivArrow;
    this.tvFilterGroup = tvFilterGroup;
  }

  @Override
  @NonNull
  public com.netease.yanxuan.module.selector.view.ExposedAttrFilterView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectorExposedFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectorExposedFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching it, so the parent only supplies layout params. A
    // true attachToParent with a null parent throws at the addView call below.
    View root = inflater.inflate(R.layout.view_selector_exposed_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectorExposedFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ff_filter_group_container;
      ConstraintLayout ffFilterGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (ffFilterGroupContainer == null) {
        break missingId;
      }

      // ffFilterGroupRootContainer is the root itself, cast and not looked up by ID, so it is the
      // same view that getRoot() returns. A root of another type throws a ClassCastException here.
      com.netease.yanxuan.module.selector.view.ExposedAttrFilterView ffFilterGroupRootContainer = (com.netease.yanxuan.module.selector.view.ExposedAttrFilterView) rootView;

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_filter_group;
      CheckedTextView tvFilterGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterGroup == null) {
        break missingId;
      }

      // The root is cast a second time for the private field, so both references point to one
      // view.
      return new ViewSelectorExposedFilterBinding((com.netease.yanxuan.module.selector.view.ExposedAttrFilterView) rootView, ffFilterGroupContainer, ffFilterGroupRootContainer, ivArrow, tvFilterGroup);
    }
    // id names the lookup that failed. If ff_filter_group_container and iv_arrow are both found
    // but tv_filter_group is not, the message reports tv_filter_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
