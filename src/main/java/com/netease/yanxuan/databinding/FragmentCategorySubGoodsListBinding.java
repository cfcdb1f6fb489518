/*
 * Binds the fragment_category_sub_goods_list layout, whose only bound view is its
 * HTRefreshRecyclerView root, so rvGoodsList and getRoot return the same object. bind looks up no
 * child ids; it null-checks and casts the view it is given.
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

public final class FragmentCategorySubGoodsListBinding implements ViewBinding {
  @NonNull
  private final HTRefreshRecyclerView rootView;

  @NonNull
  public final HTRefreshRecyclerView rvGoodsList;

  private FragmentCategorySubGoodsListBinding(@NonNull HTRefreshRecyclerView rootView,
      @NonNull HTRefreshRecyclerView rvGoodsList) {
    this.rootView = rootView;
    this.rvGoodsList = rvGoodsList;
  }

  @Override
  @NonNull
  public HTRefreshRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategorySubGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategorySubGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, or addView below throws.
    View root = inflater.inflate(R.layout.fragment_category_sub_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategorySubGoodsListBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not an HTRefreshRecyclerView.
    HTRefreshRecyclerView rvGoodsList = (HTRefreshRecyclerView) rootView;

    return new FragmentCategorySubGoodsListBinding((HTRefreshRecyclerView) rootView, rvGoodsList);
  }
}
