/*
 * Wraps the tourist home list layout, whose root is a FrameLayout holding one refreshable list,
 * and exposes that list as a field after checking that it exists. Callers either inflate through
 * one of the inflate overloads, which both end in bind, or call bind on a view they already hold.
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

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.R;

public final class FragmentTouristHomeListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HTRefreshRecyclerView rvTouristList;

  private FragmentTouristHomeListBinding(@NonNull FrameLayout rootView,
      @NonNull HTRefreshRecyclerView rvTouristList) {
    this.rootView = rootView;
    this.rvTouristList = rvTouristList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTouristHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTouristHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout parameters; attaching is
    // done separately, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tourist_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTouristHomeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_tourist_list;
      HTRefreshRecyclerView rvTouristList = ViewBindings.findChildViewById(rootView, id);
      if (rvTouristList == null) {
        break missingId;
      }

      // The cast requires the given root to be a FrameLayout; any other root type throws
      // ClassCastException even after the lookup has succeeded.
      return new FragmentTouristHomeListBinding((FrameLayout) rootView, rvTouristList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
