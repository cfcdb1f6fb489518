/*
 * Binds the fragment_item_my_order layout, whose root is the refresh recycler view itself, so
 * getRoot and hsvOrder return the same object. Both inflate overloads hand the tree to bind. bind
 * performs no child lookups; it checks the root for null and casts it.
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

public final class FragmentItemMyOrderBinding implements ViewBinding {
  @NonNull
  private final HTRefreshRecyclerView rootView;

  @NonNull
  public final HTRefreshRecyclerView hsvOrder;

  private FragmentItemMyOrderBinding(@NonNull HTRefreshRecyclerView rootView,
      @NonNull HTRefreshRecyclerView hsvOrder) {
    this.rootView = rootView;
    this.hsvOrder = hsvOrder;
  }

  @Override
  @NonNull
  public HTRefreshRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the optional addView afterwards keeps the returned view the layout root.
    View root = inflater.inflate(R.layout.fragment_item_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemMyOrderBinding bind(@NonNull View rootView) {
    // A null root raises a NullPointerException with the message rootView before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    HTRefreshRecyclerView hsvOrder = (HTRefreshRecyclerView) rootView;

    return new FragmentItemMyOrderBinding((HTRefreshRecyclerView) rootView, hsvOrder);
  }
}
