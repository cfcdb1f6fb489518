/*
 * Binds an item layout whose root is itself the FakeCanScrollRecyclerView, so there are no child
 * lookups and no missing-view error is possible. getRoot and rvNewGoodsScreening return the same
 * object.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;
import com.netease.talnolor.common.view.pulltotranslatelayout.FakeCanScrollRecyclerView;

public final class ItemNewGoodsScreeningBannerHolderBinding implements ViewBinding {
  @NonNull
  private final FakeCanScrollRecyclerView rootView;

  @NonNull
  public final FakeCanScrollRecyclerView rvNewGoodsScreening;

  private ItemNewGoodsScreeningBannerHolderBinding(@NonNull FakeCanScrollRecyclerView rootView,
      @NonNull FakeCanScrollRecyclerView rvNewGoodsScreening) {
    this.rootView = rootView;
    this.rvNewGoodsScreening = rvNewGoodsScreening;
  }

  @Override
  @NonNull
  public FakeCanScrollRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewGoodsScreeningBannerHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewGoodsScreeningBannerHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added to parent here, so that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_new_goods_screening_banner_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewGoodsScreeningBannerHolderBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the parameter name as message. Casting null would succeed,
    // so without this check the binding would hold null in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only failure left is a ClassCastException when the inflated root is some other view
    // type.
    FakeCanScrollRecyclerView rvNewGoodsScreening = (FakeCanScrollRecyclerView) rootView;

    return new ItemNewGoodsScreeningBannerHolderBinding((FakeCanScrollRecyclerView) rootView, rvNewGoodsScreening);
  }
}
