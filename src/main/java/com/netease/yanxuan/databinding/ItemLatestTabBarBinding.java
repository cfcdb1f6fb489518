/*
 * Binds the item_latest_tab_bar layout, whose FrameLayout root holds a LatestTabBar and a
 * separator view. bind looks up those two children by id and throws with the name of the first
 * missing id. The third field needs no lookup because it is the root itself, and inflate always
 * routes through bind.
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
import com.netease.yanxuan.module.home.newItem.view.LatestTabBar;

public final class ItemLatestTabBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LatestTabBar latestTabBar;

  @NonNull
  public final View navSepLine;

  @NonNull
  public final FrameLayout tabLayout;

  private ItemLatestTabBarBinding(@NonNull FrameLayout rootView,
      @NonNull LatestTabBar latestTabBar, @NonNull View navSepLine,
      @NonNull FrameLayout tabLayout) {
    this.rootView = rootView;
    this.latestTabBar = latestTabBar;
    this.navSepLine = navSepLine;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLatestTabBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLatestTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the inflated layout itself; with attachToParent true the
    // parent is added to separately and must be non-null.
    View root = inflater.inflate(R.layout.item_latest_tab_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLatestTabBarBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so the error below names whichever of the two lookups failed.
    missingId: {
      id = R.id.latest_tab_bar;
      LatestTabBar latestTabBar = ViewBindings.findChildViewById(rootView, id);
      if (latestTabBar == null) {
        break missingId;
      }

      id = R.id.nav_sep_line;
      View navSepLine = ViewBindings.findChildViewById(rootView, id);
      if (navSepLine == null) {
        break missingId;
      }

      // The root layout doubles as the tab layout.
      FrameLayout tabLayout = (FrameLayout) rootView;

      // tabLayout and rootView are the same object, so both casts succeed or fail together; a root
      // that is not a FrameLayout throws ClassCastException rather than the missing-id error.
      return new ItemLatestTabBarBinding((FrameLayout) rootView, latestTabBar, navSepLine,
          tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
