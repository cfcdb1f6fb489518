/*
 * Wraps the more-option filter layout, whose root, a FilterOptionView, is the only view bound.
 * There are no child lookups, so bind just rejects null and casts the root.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.selector.view.FilterOptionView;

/** View selector filter more option for ViewBinding. */
public final class ViewSelectorFilterMoreOptionBinding implements ViewBinding {
  @NonNull
  private final FilterOptionView rootView;

  private ViewSelectorFilterMoreOptionBinding(@NonNull FilterOptionView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FilterOptionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectorFilterMoreOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectorFilterMoreOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and is added to the parent only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_selector_filter_more_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectorFilterMoreOptionBinding bind(@NonNull View rootView) {
    // No child IDs exist to report, so a null view fails with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not a FilterOptionView makes this cast throw a ClassCastException.
    return new ViewSelectorFilterMoreOptionBinding((FilterOptionView) rootView);
  }
}
