/*
 * Wraps the views of the fragment_explore_main layout in one object, so callers reach each child
 * through a typed field instead of repeated lookups. Callers either inflate the layout with one of
 * the two inflate overloads or pass an existing tree to bind. Both paths end in bind, which looks
 * up six children by ID and stores them with the CoordinatorLayout root. All fields are final and
 * set once in the private constructor, so a binding reflects only the tree it was built from.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;

public final class FragmentExploreMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its type is CoordinatorLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final LinearLayout flTopInfo;

  @NonNull
  public final ImageView ivStatusBarMask;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final HTRefreshRecyclerView rvExploreItems;

  @NonNull
  public final TextView tvExploreSubtitle;

  private FragmentExploreMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull LinearLayout flTopInfo,
      @NonNull ImageView ivStatusBarMask, @NonNull ImageView ivTopBg,
      @NonNull HTRefreshRecyclerView rvExploreItems, @NonNull TextView tvExploreSubtitle) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.flTopInfo = flTopInfo;
    this.ivStatusBarMask = ivStatusBarMask;
    this.ivTopBg = ivTopBg;
    this.rvExploreItems = rvExploreItems;
    this.tvExploreSubtitle = tvExploreSubtitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the new tree gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view by hand afterwards. This keeps root as the layout's own
    // top view rather than the parent, and bind needs that view for its casts and lookups.
    View root = inflater.inflate(R.layout.fragment_explore_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreMainBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the current lookup, and a failed lookup breaks out of this block
    // with id still set. For example, if appbar_layout is found but fl_top_info is absent, id is
    // R.id.fl_top_info when the block exits, and the exception names that view.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.fl_top_info;
      LinearLayout flTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (flTopInfo == null) {
        break missingId;
      }

      id = R.id.iv_status_bar_mask;
      ImageView ivStatusBarMask = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusBarMask == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.rv_explore_items;
      HTRefreshRecyclerView rvExploreItems = ViewBindings.findChildViewById(rootView, id);
      if (rvExploreItems == null) {
        break missingId;
      }

      id = R.id.tv_explore_subtitle;
      TextView tvExploreSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExploreSubtitle == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; a root that is not a CoordinatorLayout
      // fails here with ClassCastException.
      return new FragmentExploreMainBinding((CoordinatorLayout) rootView, appbarLayout, flTopInfo,
          ivStatusBarMask, ivTopBg, rvExploreItems, tvExploreSubtitle);
    }
    // Turns the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
