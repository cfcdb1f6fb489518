/*
 * Binds R.layout.fragment_suit, whose only view is its HTRefreshRecyclerView root. bind performs
 * no child lookups: rvSuit and the root field both hold the same view, cast once for each.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;

public final class FragmentSuitBinding implements ViewBinding {
  @NonNull
  private final HTRefreshRecyclerView rootView;

  @NonNull
  public final HTRefreshRecyclerView rvSuit;

  private FragmentSuitBinding(@NonNull HTRefreshRecyclerView rootView,
      @NonNull HTRefreshRecyclerView rvSuit) {
    this.rootView = rootView;
    this.rvSuit = rvSuit;
  }

  @Override
  @NonNull
  public HTRefreshRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_suit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuitBinding bind(@NonNull View rootView) {
    // Explicit check despite the @NonNull annotation, so a null argument fails with the message
    // rootView instead of a later failure inside the cast or constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rvSuit is the root itself, so getRoot and rvSuit return the same object; the cast throws
    // ClassCastException if the layout root is another type.
    HTRefreshRecyclerView rvSuit = (HTRefreshRecyclerView) rootView;

    return new FragmentSuitBinding((HTRefreshRecyclerView) rootView, rvSuit);
  }
}
