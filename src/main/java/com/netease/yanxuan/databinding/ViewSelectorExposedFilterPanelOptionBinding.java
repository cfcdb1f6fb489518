/*
 * Wraps the single FilterOptionView that forms the whole filter option layout; there are no child
 * views to look up, so the binding holds only its root.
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

public final class ViewSelectorExposedFilterPanelOptionBinding implements ViewBinding {
  @NonNull
  private final FilterOptionView rootView;

  private ViewSelectorExposedFilterPanelOptionBinding(@NonNull FilterOptionView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FilterOptionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectorExposedFilterPanelOptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectorExposedFilterPanelOptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the explicit addView below attaches it when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_selector_exposed_filter_panel_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectorExposedFilterPanelOptionBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException whose message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FilterOptionView throws ClassCastException here.
    return new ViewSelectorExposedFilterPanelOptionBinding((FilterOptionView) rootView);
  }
}
