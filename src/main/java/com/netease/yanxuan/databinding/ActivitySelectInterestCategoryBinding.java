/*
 * Binds the activity_select_interest_category layout, whose FrameLayout root holds a
 * GuideViewPager and a FrameLayout for a navigation bar. inflate builds the view tree and hands
 * its root to bind, which resolves both children in turn and either wraps them with the root or
 * throws a NullPointerException naming the first id it could not find.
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
import com.netease.yanxuan.module.splash.guidewidget.GuideViewPager;

public final class ActivitySelectInterestCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GuideViewPager guideViewPager;

  @NonNull
  public final FrameLayout navigationBarContainer;

  private ActivitySelectInterestCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull GuideViewPager guideViewPager, @NonNull FrameLayout navigationBarContainer) {
    this.rootView = rootView;
    this.guideViewPager = guideViewPager;
    this.navigationBarContainer = navigationBarContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectInterestCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectInterestCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root layout params from it even when it is not
    // attached.
    View root = inflater.inflate(R.layout.activity_select_interest_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectInterestCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.guide_view_pager;
      GuideViewPager guideViewPager = ViewBindings.findChildViewById(rootView, id);
      if (guideViewPager == null) {
        break missingId;
      }

      // Reached only once the pager is found; reassigning id before each lookup is what lets the
      // shared throw report the right view.
      id = R.id.navigation_bar_container;
      FrameLayout navigationBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarContainer == null) {
        break missingId;
      }

      return new ActivitySelectInterestCategoryBinding((FrameLayout) rootView, guideViewPager,
          navigationBarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
