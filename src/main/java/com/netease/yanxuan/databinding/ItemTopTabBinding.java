/*
 * Wraps the item_top_tab layout, a FrameLayout holding a single AutoFitSlidingTabLayout, so
 * callers reach the tab strip without their own lookup. inflate builds the view and optionally
 * attaches it to the parent before handing it to bind.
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
import com.netease.yanxuan.common.view.viewpagerforslider.AutoFitSlidingTabLayout;

public final class ItemTopTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoFitSlidingTabLayout topTab;

  private ItemTopTabBinding(@NonNull FrameLayout rootView,
      @NonNull AutoFitSlidingTabLayout topTab) {
    this.rootView = rootView;
    this.topTab = topTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_top_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopTabBinding bind(@NonNull View rootView) {
    // Reports the id of the child view if it is missing.
    int id;
    missingId: {
      id = R.id.top_tab;
      // A top_tab view of a class other than AutoFitSlidingTabLayout fails this assignment with
      // ClassCastException instead of giving null.
      AutoFitSlidingTabLayout topTab = ViewBindings.findChildViewById(rootView, id);
      if (topTab == null) {
        break missingId;
      }

      // The cast of the root is unchecked, so a root that is not a FrameLayout throws
      // ClassCastException.
      return new ItemTopTabBinding((FrameLayout) rootView, topTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
