/*
 * Gives typed access to the more-options filter screen, whose root is a FiltersMoreOptionsView
 * holding a navigation bar and a recycler view of filters. inflate builds the layout unattached,
 * adds it to the parent only on request, and then binds it. bind takes the root as flMask and then
 * looks up the two children in order, throwing on the first that is missing.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.NavigationBar;
import com.netease.yanxuan.module.selector.view.FiltersMoreOptionsView;

/** View selector filters more options for ViewBinding. */
public final class ViewSelectorFiltersMoreOptionsBinding implements ViewBinding {
  @NonNull
  private final FiltersMoreOptionsView rootView;

  @NonNull
  public final FiltersMoreOptionsView flMask;

  @NonNull
  public final NavigationBar navigationBar;

  @NonNull
  public final RecyclerView rvFilters;

  private ViewSelectorFiltersMoreOptionsBinding(
      @NonNull FiltersMoreOptionsView rootView,
      @NonNull FiltersMoreOptionsView flMask,
      @NonNull NavigationBar navigationBar,
      @NonNull RecyclerView rvFilters) {
    this.rootView = rootView;
    this.flMask = flMask;
    this.navigationBar = navigationBar;
    this.rvFilters = rvFilters;
  }

  @Override
  @NonNull
  public FiltersMoreOptionsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectorFiltersMoreOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectorFiltersMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and a true attachToParent needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.view_selector_filters_more_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectorFiltersMoreOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any ID is set, so a root of the wrong type fails with a
      // ClassCastException instead of the missing-ID message. Each break below follows an
      // assignment to id, so id is always set on the error path.
      com.netease.yanxuan.module.selector.view.FiltersMoreOptionsView flMask = (com.netease.yanxuan.module.selector.view.FiltersMoreOptionsView) rootView;

      id = R.id.navigation_bar;
      NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.rv_filters;
      RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      // The root and flMask refer to one view, cast twice.
      return new ViewSelectorFiltersMoreOptionsBinding((FiltersMoreOptionsView) rootView, flMask,
          navigationBar, rvFilters);
    }
    // If navigation_bar is found but rv_filters is not, id is still rv_filters, so that is the
    // name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
