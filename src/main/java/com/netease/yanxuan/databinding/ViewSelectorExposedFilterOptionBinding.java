/*
 * Wraps the exposed filter option layout, whose root, an ExposedAttrFilterOptionView, is the only
 * view bound. There are no child lookups, so bind only rejects a null view and casts it.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

/** View selector exposed filter option for ViewBinding. */
public final class ViewSelectorExposedFilterOptionBinding implements ViewBinding {
  @NonNull
  private final com.netease.yanxuan.module.selector.view.ExposedAttrFilterOptionView rootView;

  private ViewSelectorExposedFilterOptionBinding(
      @NonNull com.netease.yanxuan.module.selector.view.ExposedAttrFilterOptionView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public com.netease.yanxuan.module.selector.view.ExposedAttrFilterOptionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectorExposedFilterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectorExposedFilterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added to the parent afterwards, and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_selector_exposed_filter_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectorExposedFilterOptionBinding bind(@NonNull View rootView) {
    // With no child IDs to check, a null root is reported by the parameter name instead of a
    // resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the given view is not an
    // ExposedAttrFilterOptionView.
    return new ViewSelectorExposedFilterOptionBinding((com.netease.yanxuan.module.selector.view.ExposedAttrFilterOptionView) rootView);
  }
}
