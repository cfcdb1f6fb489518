/*
 * Gives typed access to the filter option layout: a FrameLayout root wrapping a single
 * FilterOptionView child. inflate builds the layout unattached, adds it to the parent only when
 * asked, and then calls bind. bind looks up the one child by ID and throws if it is missing.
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

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.selector.view.FilterOptionView;

/** View selector filter option for ViewBinding. */
public final class ViewSelectorFilterOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FilterOptionView filterOptionView;

  private ViewSelectorFilterOptionBinding(@NonNull FrameLayout rootView,
      @NonNull FilterOptionView filterOptionView) {
    this.rootView = rootView;
    this.filterOptionView = filterOptionView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectorFilterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectorFilterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params without adding the view.
    // A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_selector_filter_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectorFilterOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filter_option_view;
      FilterOptionView filterOptionView = ViewBindings.findChildViewById(rootView, id);
      if (filterOptionView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException after the child
      // lookup has already succeeded.
      return new ViewSelectorFilterOptionBinding((FrameLayout) rootView, filterOptionView);
    }
    // Only filter_option_view can reach this point, so the message always names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
