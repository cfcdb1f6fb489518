/*
 * Binds the fragment_freeship layout, whose root is itself the refresh recycler view, so
 * rvFreeship and getRoot return the same object. Both inflate overloads build the tree and hand it
 * to bind. bind does no ID lookups; it only checks the root and casts it.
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

public final class FragmentFreeshipBinding implements ViewBinding {
  @NonNull
  private final HTRefreshRecyclerView rootView;

  @NonNull
  public final HTRefreshRecyclerView rvFreeship;

  private FragmentFreeshipBinding(@NonNull HTRefreshRecyclerView rootView,
      @NonNull HTRefreshRecyclerView rvFreeship) {
    this.rootView = rootView;
    this.rvFreeship = rvFreeship;
  }

  @Override
  @NonNull
  public HTRefreshRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_freeship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeshipBinding bind(@NonNull View rootView) {
    // Gives a named NullPointerException before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the only child field; a root of any other view type fails here with
    // ClassCastException.
    HTRefreshRecyclerView rvFreeship = (HTRefreshRecyclerView) rootView;

    return new FragmentFreeshipBinding((HTRefreshRecyclerView) rootView, rvFreeship);
  }
}
