/*
 * Binds the fragment_coupon_pager layout, whose only bound view is its HTRefreshRecyclerView root,
 * so hsvCoupon and getRoot return the same object. bind looks up no child ids; it null-checks and
 * casts the view it receives.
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

public final class FragmentCouponPagerBinding implements ViewBinding {
  @NonNull
  private final HTRefreshRecyclerView rootView;

  @NonNull
  public final HTRefreshRecyclerView hsvCoupon;

  private FragmentCouponPagerBinding(@NonNull HTRefreshRecyclerView rootView,
      @NonNull HTRefreshRecyclerView hsvCoupon) {
    this.rootView = rootView;
    this.hsvCoupon = hsvCoupon;
  }

  @Override
  @NonNull
  public HTRefreshRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, or addView below throws.
    View root = inflater.inflate(R.layout.fragment_coupon_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponPagerBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not an HTRefreshRecyclerView.
    HTRefreshRecyclerView hsvCoupon = (HTRefreshRecyclerView) rootView;

    return new FragmentCouponPagerBinding((HTRefreshRecyclerView) rootView, hsvCoupon);
  }
}
