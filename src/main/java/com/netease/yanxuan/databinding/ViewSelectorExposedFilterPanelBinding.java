/*
 * Holds typed references to the exposed attribute filter panel, whose root is an
 * ExposedAttrFilterPanelView. Inside it are a content area, a RecyclerView of filters, reset and
 * confirm labels, a button bar and a top space view. The inflate overloads build
 * R.layout.view_selector_exposed_filter_panel and pass the root to bind. bind checks all six
 * children in order before constructing the binding.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.selector.view.ExposedAttrFilterPanelView;

public final class ViewSelectorExposedFilterPanelBinding implements ViewBinding {
  @NonNull
  private final ExposedAttrFilterPanelView rootView;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView rvConfirm;

  @NonNull
  public final RecyclerView rvFilters;

  @NonNull
  public final TextView rvReset;

  @NonNull
  public final View topSpace;

  private ViewSelectorExposedFilterPanelBinding(@NonNull ExposedAttrFilterPanelView rootView,
      @NonNull LinearLayout buttonBar, @NonNull ConstraintLayout content,
      @NonNull TextView rvConfirm, @NonNull RecyclerView rvFilters, @NonNull TextView rvReset,
      @NonNull View topSpace) {
    this.rootView = rootView;
    this.buttonBar = buttonBar;
    this.content = content;
    this.rvConfirm = rvConfirm;
    this.rvFilters = rvFilters;
    this.rvReset = rvReset;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ExposedAttrFilterPanelView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectorExposedFilterPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the panel is inflated with no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectorExposedFilterPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the flag below decides it, and a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_selector_exposed_filter_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectorExposedFilterPanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Six lookups run in the order button_bar, content, rv_confirm, rv_filters, rv_reset,
    // top_space; the first one that comes back null leaves the block with its id.
    missingId: {
      id = R.id.button_bar;
      LinearLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.content;
      // Searched for among the root's descendants, so the content id must exist inside this
      // panel's own tree.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.rv_confirm;
      TextView rvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rvConfirm == null) {
        break missingId;
      }

      id = R.id.rv_filters;
      // Assigned as RecyclerView, so a view with this id but of another class throws
      // ClassCastException instead of reaching the null check.
      RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      id = R.id.rv_reset;
      TextView rvReset = ViewBindings.findChildViewById(rootView, id);
      if (rvReset == null) {
        break missingId;
      }

      id = R.id.top_space;
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // The root must be an ExposedAttrFilterPanelView; any other root fails at this cast, and
      // only after all six children are found.
      return new ViewSelectorExposedFilterPanelBinding((ExposedAttrFilterPanelView) rootView,
          buttonBar, content, rvConfirm, rvFilters, rvReset, topSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
